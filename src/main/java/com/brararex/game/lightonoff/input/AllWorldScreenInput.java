/*
 * Touch input for the world-choice screen. Each event maps raw screen coordinates into game space:
 * it subtracts the viewport origin, adds Tools.offsetY to y, then divides by the scale. Only
 * touchUp acts on buttons: back returns to MainScreen, and each world button opens a
 * MenuWorldScreen with index 0, 1 or 2. The public flags and x, y are set on every event; touchUp
 * clears justDown and justDragged but leaves justUp set.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.MainScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class AllWorldScreenInput implements InputProcessor {

	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;
	public int x, y;
	int totalDragged = 0;
	int lastX, lastY;

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;

	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		totalDragged = 0;
		// Example: with viewport.x = 40 and a scale of 1.5, a touch at screenX 640 maps to (640 -
		// 40) / 1.5 = 400.
		int tempX = screenX - (int) LightOnOffApp.viewport.x;
		int tempY = screenY - (int) LightOnOffApp.viewport.y + Tools.offsetY;
		tempX = (int) (tempX / Tools.getScaleX());
		tempY = (int) (tempY / Tools.getScaleY());
		x = tempX;
		y = tempY;

		justDown = true;
		lastX = tempX;
		lastY = tempY;

		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		int tempX = screenX - (int) LightOnOffApp.viewport.x;
		int tempY = screenY - (int) LightOnOffApp.viewport.y + Tools.offsetY;
		tempX = (int) (tempX / Tools.getScaleX());
		tempY = (int) (tempY / Tools.getScaleY());
		x = tempX;
		y = tempY;

		justUp = true;

		// Buttons are tested in order and the first hit wins. A release outside every button only
		// updates the flags.
		if (Tools.pointInSprite(x, y, Gfx.buttonback)) {
			LightOnOffApp.setScreen(new MainScreen());
		} else if (Tools.pointInSprite(x, y, Gfx.buttonworld1)) { // choice of the world
			LightOnOffApp.setScreen(new MenuWorldScreen(0));
			// currentWorld is assigned after setScreen has already run the new screen's init.
			Levels.currentWorld = 0;

		} else if (Tools.pointInSprite(x, y, Gfx.buttonworld2)) { // choice of the world
			LightOnOffApp.setScreen(new MenuWorldScreen(1));
			Levels.currentWorld = 1;

		} else if (Tools.pointInSprite(x, y, Gfx.buttonworld3)) { // choice of the world
			LightOnOffApp.setScreen(new MenuWorldScreen(2));
			Levels.currentWorld = 2;

		}

		justDragged = false;
		justDown = false;

		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		int tempX = screenX - (int) LightOnOffApp.viewport.x;
		int tempY = screenY - (int) LightOnOffApp.viewport.y + Tools.offsetY;
		tempX = (int) (tempX / Tools.getScaleX());
		tempY = (int) (tempY / Tools.getScaleY());
		x = tempX;
		y = tempY;
		justDragged = true;

		lastX = tempX;
		lastY = tempY;

		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
