/*
 * Handles touches on the victory screen on press: retry the level, return to the world list, or go
 * to the next level. Each handler converts the point to game units. The static fields of
 * GameScreen (currentLevel, mapPlay, mapObj, maxTry, record) carry the current level between
 * screens. Levels supplies the data for each level of Levels.currentWorld by 0-based index. Drags
 * and releases only record the position and set flags.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class VictoryScreenInput implements InputProcessor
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

		// Retry first reloads record from Levels, so the rebuilt screen starts with the record as
		// Levels now stores it, not the value GameScreen held.
		if (Tools.pointInSprite(this.x, this.y, Gfx.buttonretry))
		{GameScreen.record = Levels.getRecord(Levels.currentWorld, GameScreen.currentLevel);
			
			LightOnOffApp.setScreen(new GameScreen(GameScreen.currentLevel, GameScreen.mapPlay, GameScreen.mapObj, GameScreen.maxTry, GameScreen.record));
		} else if (Tools.pointInSprite(this.x, this.y, Gfx.buttonworldlist))
		{
			// The world list reopens on the world that is current in Levels.
			LightOnOffApp.setScreen(new MenuWorldScreen(Levels.currentWorld));
		} else if (GameScreen.currentLevel + 1 < Levels.getMaxLevelInWorld(Levels.currentWorld) && Tools.pointInSprite(this.x, this.y, Gfx.buttonnext))
		{
			// A world's last level shows no next button, so its old place must not answer.
			// The next level's data is written into GameScreen's static fields before the screen
			// is built, so a later retry, which rebuilds from those fields, replays this level.
			GameScreen.mapPlay = Levels.getMapPlay(Levels.currentWorld, GameScreen.currentLevel + 1);
			GameScreen.mapObj = Levels.getMapObj(Levels.currentWorld, GameScreen.currentLevel + 1);
			GameScreen.maxTry = Levels.getMaxTry(Levels.currentWorld, GameScreen.currentLevel + 1);
			GameScreen.record = Levels.getRecord(Levels.currentWorld, GameScreen.currentLevel + 1);
			
			// With 5 levels, currentLevel 3 passes the check (4 < 5) and opens index 4. From
			// currentLevel 4 the check (5 < 5) fails, so the touch does nothing.
			LightOnOffApp.setScreen(new GameScreen(GameScreen.currentLevel + 1, GameScreen.mapPlay, GameScreen.mapObj, GameScreen.maxTry, GameScreen.record));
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

		// Releasing performs no action here, because every choice was already made in touchDown.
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
