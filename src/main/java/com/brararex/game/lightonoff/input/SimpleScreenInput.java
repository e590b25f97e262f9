/*
 * Records the latest touch position in game units and raises justDown, justDragged or justUp for
 * each kind of touch. It takes no action itself and never clears these flags, so the screen that
 * owns it must read them and reset them.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class SimpleScreenInput implements InputProcessor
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

		// The point is made relative to the viewport, shifted by Tools.offsetY and divided by the
		// scale. For example, screenY 300, viewport.y 0, offsetY 20 and scale 2 give y 160.
		this.x = (int) (screenX / Tools.getScaleX());
		this.y = (int) (screenY / Tools.getScaleY());

		justDown = true;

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

		// Every drag event sets the flag again, and x and y always hold the most recent point.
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
	
		// Returning false marks key, scroll and mouse-move events as not handled here.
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
