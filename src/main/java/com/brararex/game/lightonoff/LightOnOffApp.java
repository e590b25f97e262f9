package com.brararex.game.lightonoff;

import com.brararex.game.lightonoff.impl.IActivityRequestHandler;
import com.brararex.game.lightonoff.impl.IAndroidFunctions;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.brararex.game.lightonoff.screen.SplashScreen;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;

public class LightOnOffApp implements ApplicationListener {
	public static IScreen screen;
	public static IScreen parent;
	public static long oldTime;
	public static float accum = 0;
	/**
	 * Fixed update step of 1/45 s, about 22.2 ms; frameskip caps the updates run per rendered
	 * frame.
	 */
	public static float step = 1 / 45f;
	public static int frameskip = 5;
	public static Rectangle viewport;
	public static IAndroidFunctions starter;
	public static IActivityRequestHandler myRequestHandler;
	public static Preferences prefs;
	public static boolean SOUND;

	public LightOnOffApp(IAndroidFunctions req, IActivityRequestHandler myRequestHandler) {
		starter = req;
		LightOnOffApp.myRequestHandler = myRequestHandler;
	}

	@Override
	public void create() {
		viewport = Tools.calculateViewport(800, 480);
		prefs = Gdx.app.getPreferences("PuzzlePanel");
		Gfx.loadSplash();
		setScreen(new SplashScreen());
	}

	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
		// Only a running game gets a pause screen when the app pauses, with the same steps as the
		// in-game pause button: parent keeps the game so the pause screen can return to it.
		if (screen instanceof GameScreen) {
			parent = screen;
			setScreen(new PauseScreen((GameScreen) screen));
			GameScreen.isPaused = true;
		}
	}

	@Override
	public void render() {
		long curTime = System.currentTimeMillis();
		accum += (curTime - oldTime) / 1000.0f;
		// Sleeps in 1 ms steps until at least one update step has built up, keeping updates near
		// 45 per second.
		while (accum < step) {
			try {
				Thread.sleep(1);
				accum += 0.001; // 1ms
				curTime++; // this ms is counted here, not again by the next frame
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		// Runs at most frameskip updates. For example, a 200 ms gap holds 9 steps: 5 run now and
		// the rest stay in accum.
		for (int i = 0; accum > step && i < frameskip; i++) {
			if (screen.canWork()) {
				screen.update();
			}
			accum -= step;
		}
		if (screen.canWork()) {
			Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
			screen.render();
		}
		// restrict drawing to the computed viewport (black bars around it)
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);
		oldTime = curTime;
	}

	@Override
	public void resize(int width, int height) {
		viewport = Tools.calculateViewport(width, height);
	}

	@Override
	public void resume() {
	}

	/**
	 * Disposes the old screen, then inits the new screen; a null screen skips init. The shared
	 * sprite batch is kept, since every screen draws with it.
	 */
	public static void setScreen(IScreen newScreen) {
		// always dispose old screen (clean ressources)
		if (screen != null)
			screen.dispose();

		screen = newScreen;
		if (screen != null)
			screen.init();
		// Restarting the clock stops dispose and init time from counting as elapsed game time.
		oldTime = System.currentTimeMillis();
		// automatically reset the "frame skipping" by time new screen come
	}

	/**
	 * Returns to a screen that is already initialized: init is not called and the sprite batch is
	 * kept.
	 */
	public static void setScreenNoInit(IScreen newScreen) {
		// always dispose old screen (clean ressources)
		if (screen != null)
			screen.dispose();

		screen = newScreen;

		oldTime = System.currentTimeMillis();
		// automatically reset the "frame skipping" by time new screen come
	}
}
