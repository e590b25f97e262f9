/*
 * Touch input for the main menu. It uses the same coordinate mapping as the other screen inputs:
 * subtract the viewport origin, add Tools.offsetY, divide by the scale. Buttons react only on
 * touchUp. Play opens AllWorldScreen. The sound button toggles Tools.soundEnabled and saves it
 * under "sound" in LightOnOffApp.prefs. The market button calls
 * LightOnOffApp.starter.openAndroidMarket, which does nothing on the desktop starter.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.res.Sfx;
import com.brararex.game.lightonoff.screen.AllWorldScreen;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class MainScreenInput implements InputProcessor {

	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;
	public int x, y;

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
		int tempX = screenX - (int) LightOnOffApp.viewport.x;
		int tempY = screenY - (int) LightOnOffApp.viewport.y + Tools.offsetY;
		tempX = (int) (tempX / Tools.getScaleX());
		tempY = (int) (tempY / Tools.getScaleY());
		x = tempX;
		y = tempY;
		justDown = true;
		// touchDown only records the point, so a press that slides off a button before release
		// does not trigger it.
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
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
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

		if (Tools.pointInSprite(x, y, Gfx.buttonplay)) { // QUAND CLIC SUR LE BOUTON JOUER
			LightOnOffApp.setScreen(new AllWorldScreen());

		} else if (Tools.pointInSprite(x, y, Gfx.buttonsound)) { // QUAND CLIC SUR LE BOUTON SON
			if (Tools.soundEnabled) {
				Tools.soundEnabled = false;
			} else {
				Tools.soundEnabled = true;
				// The button sound is played only when sound has just been turned on; turning it
				// off is silent.
				Sfx.play(Sfx.button);
			}
			LightOnOffApp.prefs.putBoolean("sound", Tools.soundEnabled); // use android preferences to store the sound enable/disable
			// flush writes the preference to storage, so the choice survives a restart; putBoolean
			// alone only changes it in memory.
			LightOnOffApp.prefs.flush();

		} else if (Tools.pointInSprite(x, y, Gfx.buttonmarket)) { // QUAND CLIC SUR LE BOUTON ANDROID MARKET
			// starter is whichever IAndroidFunctions was passed to the LightOnOffApp constructor.
			LightOnOffApp.starter.openAndroidMarket();

		}

		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
