/*
 * Base class for the game tests: before each test it mocks GL, graphics, input, audio and the app,
 * points preference reads at a fresh temporary file and resets the statics the screens share.
 * After each test it closes the GL mocks and deletes that file. Subclasses start with toMainMenu,
 * drive the game through tap, drag and the level helpers, and advance it with frames or until.
 */
package com.brararex.game.lightonoff;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brararex.game.lightonoff.impl.IActivityRequestHandler;
import com.brararex.game.lightonoff.impl.IAndroidFunctions;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.object.Box;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MainScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.brararex.game.lightonoff.tools.Tools;

import org.junit.After;
import org.junit.Before;

import java.io.File;

/**
 * Runs the game as the desktop host would, in an 800x480 window, with GL, input and audio stood
 * in for and the preferences in a temporary file. Taps are given in game units.
 */
public abstract class DesktopHost {
	protected final IAndroidFunctions starter = mock(IAndroidFunctions.class);
	protected LightOnOffApp app;
	protected InputProcessor input;
	private GlStandIn gl;
	private File prefsFile;

	@Before
	public void startHost() throws Exception {
		gl = new GlStandIn();
		// Created then deleted so the path is unique but no file exists, and preferences start
		// empty.
		prefsFile = File.createTempFile("PuzzlePanel", ".xml");
		prefsFile.delete();
		Gdx.gl = Gdx.gl10 = mock(GL10.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(800);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		when(Gdx.graphics.getGL10()).thenReturn(Gdx.gl10);
		Gdx.input = mock(Input.class);
		// Keeps whichever processor the game registered last, for the tap and drag helpers.
		doAnswer(call -> input = call.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		Gdx.audio = mock(Audio.class);
		// Each sound's file is read in full, so a missing asset fails the load.
		when(Gdx.audio.newSound(any())).thenAnswer(call -> {
			((FileHandle) call.getArgument(0)).readBytes();
			return mock(Sound.class);
		});
		Gdx.app = mock(Application.class);
		// Each call builds new preferences on the same file, so a restarted game reads back only
		// what was saved to it.
		when(Gdx.app.getPreferences("PuzzlePanel"))
				.thenAnswer(call -> new LwjglPreferences(new LwjglFileHandle(prefsFile, FileType.Absolute)));
		// These statics outlive a test in the same JVM and would carry one test's state into the
		// next.
		Gfx.isLoad = false;
		Tools.ISDEBUG = false;
		LightOnOffApp.screen = null;
		MenuWorldScreen.currentWorldListPos = 0;
		MenuWorldScreen.currentPage = 0;
		MenuWorldScreen.isTouchUp = false;
		PauseScreen.pauseEnd = false;
	}

	@After
	public void stopHost() {
		gl.close();
		Tools.ISDEBUG = false;
		prefsFile.delete();
	}

	/** Starts the game and runs it past the splash to the main menu. */
	protected void toMainMenu() {
		app = new LightOnOffApp(starter, mock(IActivityRequestHandler.class));
		app.create();
		until(MainScreen.class);
	}

	/** Renders frames, each with five update steps due. */
	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			LightOnOffApp.accum = 1f;
			app.render();
		}
	}

	protected void tap(int x, int y) {
		// Game units to window: x=240 gives 256+144=400 and y=400 gives 240, the centre of the
		// 800x480 window.
		int screenX = 256 + Math.round(x * 0.6f);
		int screenY = Math.round(y * 0.6f);
		input.touchDown(screenX, screenY, 0, 0);
		input.touchUp(screenX, screenY, 0, 0);
	}

	protected void drag(int fromX, int toX, int y) {
		input.touchDown(256 + Math.round(fromX * 0.6f), Math.round(y * 0.6f), 0, 0);
		// Moves 10 game units per drag event; fromX and toX must differ by a multiple of 10 for x
		// to land on toX, and equal ends send no step.
		for (int x = fromX; x != toX; x += Integer.signum(toX - fromX) * 10) {
			input.touchDragged(256 + Math.round(x * 0.6f), Math.round(y * 0.6f), 0);
		}
		input.touchDragged(256 + Math.round(toX * 0.6f), Math.round(y * 0.6f), 0);
		input.touchUp(256 + Math.round(toX * 0.6f), Math.round(y * 0.6f), 0, 0);
	}

	/** Taps the play button, the world's button and the level's button in the list (both from 0). */
	protected void openLevel(int world, int level) {
		tap(240, 400);
		tap(244, 139 + 235 * world);
		// Levels sit five to a row, 90 apart across and 115 down: level 7 is tapped at 240, 187.
		tap(60 + 90 * (level % 5), 72 + 115 * (level / 5));
	}

	/** Taps the light at a row and a column of a level's grid. */
	protected void tapLight(int row, int column) {
		Box box = GameScreen.boxList.get(row).get(column);
		tap(box.getX() + 32, box.getY() + 32);
	}

	/** How many times the next frame draws the sprite's texture. */
	protected int draws(Sprite sprite) {
		// Cleared first so only this frame's calls are counted; sprites sharing one texture count
		// together.
		clearInvocations(Gfx.spriteBatch);
		frames(1);
		return (int) mockingDetails(Gfx.spriteBatch).getInvocations().stream()
				.filter(call -> call.getMethod().getName().equals("draw") && call.getArguments()[0] == sprite.getTexture()).count();
	}

	/** Runs frames until the screen is of the given class. */
	protected void until(Class<? extends IScreen> screen) {
		// Gives up silently after 100 frames, so callers must assert the screen themselves.
		for (int i = 0; i < 100 && !screen.isInstance(LightOnOffApp.screen); i++) {
			frames(1);
		}
	}
}
