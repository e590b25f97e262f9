/*
 * Handles touches on the pause menu, and it acts on the press itself: touchDown converts the point
 * to game units and tests it in turn against retry, world list and sound buttons. Retry rebuilds
 * GameScreen from its static fields, and the world list opens the menu of Levels.currentWorld. A
 * touch that hits no button but lies past the Y of Gfx.buttonmenu sets PauseScreen.pauseEnd. Drags
 * and releases only record the position and set flags, and no handler here clears those flags.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.res.Sfx;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class PauseScreenInput implements InputProcessor
{
	public int x, y;

	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		screenX -= (int) LightOnOffApp.viewport.x;
		screenY -= (int) LightOnOffApp.viewport.y;

		screenY += Tools.offsetY;

		this.x = (int) (screenX / Tools.getScaleX());
		this.y = (int) (screenY / Tools.getScaleY());

		justDown = true;

		// The tests are exclusive and run in order, so a point inside two sprites triggers only
		// the first match.
		if (Tools.pointInSprite(this.x, this.y, Gfx.buttonretry))
		{
			Sfx.play(Sfx.button);

			// The static fields of GameScreen still hold the paused level, so retry restarts that
			// same level with its record.
			LightOnOffApp.setScreen(new GameScreen(GameScreen.currentLevel, GameScreen.mapPlay, GameScreen.mapObj, GameScreen.maxTry, GameScreen.record));
		} else if (Tools.pointInSprite(this.x, this.y, Gfx.buttonworldlist))
		{
			Sfx.play(Sfx.button);

			LightOnOffApp.setScreen(new MenuWorldScreen(Levels.currentWorld));
		} else if (Tools.pointInSprite(this.x, this.y, Gfx.buttonsound))
		{
			// The click sound plays only on the enabling branch, after soundEnabled has become
			// true.
			if (Tools.soundEnabled)
			{
				Tools.soundEnabled = false;
			} else
			{
				Tools.soundEnabled = true;

				Sfx.play(Sfx.button);
			}

			// The new setting is stored under the key "sound" and flushed at once, so it is
			// persisted rather than kept only in memory.
			LightOnOffApp.prefs.putBoolean("sound", Tools.soundEnabled);
			LightOnOffApp.prefs.flush();
		} else if (this.y > Gfx.buttonmenu.getY())
		{
			// This only raises a flag; the pause screen itself must read pauseEnd to resume.
			PauseScreen.pauseEnd = true;
		}

		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		screenX -= (int) LightOnOffApp.viewport.x;
		screenY -= (int) LightOnOffApp.viewport.y;

		screenY += Tools.offsetY;

		this.x = (int) (screenX / Tools.getScaleX());
		this.y = (int) (screenY / Tools.getScaleY());

		// Dragging performs no action on this screen.
		justDragged = true;

		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		screenX -= (int) LightOnOffApp.viewport.x;
		screenY -= (int) LightOnOffApp.viewport.y;

		screenY += Tools.offsetY;

		this.x = (int) (screenX / Tools.getScaleX());
		this.y = (int) (screenY / Tools.getScaleY());

		justUp = true;

		return true;
	}

	@Override
	public boolean keyDown(int keycode)
	{

		// Returning false leaves key, scroll and mouse-move events unhandled.
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{

		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{

		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{

		return false;
	}

}
