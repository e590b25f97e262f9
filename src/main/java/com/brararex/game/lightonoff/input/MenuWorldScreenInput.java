/*
 * Turns touches on the level menu of one world into a horizontally paged list scroll and level
 * picks. Every handler maps raw screen coordinates into game units in the same way. touchDown
 * anchors the gesture. touchDragged shifts MenuWorldScreen.currentWorldListPos by the horizontal
 * movement, clamps it and recomputes currentPage. touchUp treats a gesture of 10 units or less as
 * a tap that opens a level or goes back; a longer gesture that ends between pages sets
 * MenuWorldScreen.isTouchUp. Drags and releases act only after a touchDown has set justDown, and
 * touchUp clears it.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.object.ButtonWorld;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.AllWorldScreen;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

public class MenuWorldScreenInput implements InputProcessor
{
	/**
	 * Previous touch point in game units; touchDragged compares against lastX to get the movement
	 * since the last event.
	 */
	int lastX, lastY;

	public int x, y;
	/**
	 * Sum of absolute horizontal movement since the last touchDown; touchUp compares it with 10 to
	 * tell a tap from a swipe.
	 */
	int totalDragged = 0;

	public boolean justDown = false;
	public boolean justUp = false;
	public boolean justDragged = false;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// A new gesture starts with no drag distance, so an earlier swipe cannot turn this tap
		// into a swipe.
		totalDragged = 0;

		screenX -= (int) LightOnOffApp.viewport.x;
		screenY -= (int) LightOnOffApp.viewport.y;

		screenY += Tools.offsetY;

		// Making the point relative to the viewport, shifting it by Tools.offsetY and dividing by
		// the scale gives game units. For example, screenX 440, viewport.x 40 and scale 2 give x
		// 200.
		this.x = (int) (screenX / Tools.getScaleX());
		this.y = (int) (screenY / Tools.getScaleY());

		justDown = true;

		this.lastX = this.x;
		this.lastY = this.y;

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

		justDragged = true;

		// diffX is positive when the finger moves left, and subtracting it moves the list left.
		// For example, lastX 300 and x 280 give diffX 20, so a position of 0 becomes -20.
		int diffX = this.lastX - this.x;

		lastX = this.x;
		lastY = this.y;

		// Scrolling happens only inside a gesture that began with a touchDown here.
		if (justDown)
		{
			MenuWorldScreen.currentWorldListPos -= diffX;
			totalDragged += Math.abs(diffX);

			// The list position stays between 0 (first page) and -(nbPage - 1) * WIDTH (last
			// page). With 3 pages and a WIDTH of 480 it stays between 0 and -960.
			if (MenuWorldScreen.currentWorldListPos > 0)
			{
				MenuWorldScreen.currentWorldListPos = 0;
			} else if (MenuWorldScreen.currentWorldListPos < (MenuWorldScreen.nbPage - 1) * Tools.WIDTH * -1)
			{
				MenuWorldScreen.currentWorldListPos = (MenuWorldScreen.nbPage - 1) * Tools.WIDTH * -1;
			}

			// Page under the list position, rounded to the nearest page
			MenuWorldScreen.currentPage = Math.abs(MenuWorldScreen.currentWorldListPos / Tools.WIDTH);

			// Integer division truncates toward zero, so this remainder rounds the page up. With
			// WIDTH 480, position -800 gives page 1, remainder 320 > 240, so page 2. Position -700
			// gives remainder 220, so it stays page 1.
			if (Math.abs(MenuWorldScreen.currentWorldListPos % Tools.WIDTH) > Tools.WIDTH / 2)
			{
				MenuWorldScreen.currentPage += 1;
			}
		}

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

		if (totalDragged <= 10)
		{
			if (justDown)
			{
				// The back button is tested first; a tap on it leaves for AllWorldScreen without
				// testing any level buttons.
				if (!Tools.pointInSprite(this.x, this.y, Gfx.buttonback))
				{
					for (ButtonWorld b : MenuWorldScreen.buttonWorldList)
					{
						// Button X positions span all pages, so removing the offset of the current
						// page gives the on-screen X. For example, X 600 on page 1 with WIDTH 480
						// gives 120. Every button is tested with the size of the
						// Gfx.buttonworldlist sprite.
						int buttonPageX = b.getX() - MenuWorldScreen.currentPage * Tools.WIDTH;

						if (Tools.pointInZone(this.x, this.y, buttonPageX, b.getY(), (int)Gfx.buttonworldlist.getWidth(), (int)Gfx.buttonworldlist.getHeight()))
						{
							// A locked button is skipped with continue rather than break, so the
							// other buttons are still tested.
							if (b.isLock) continue;

							// Button numbers start at 1, while Levels indexes levels from 0, hence
							// the - 1.
							LightOnOffApp.setScreen(new GameScreen(b.getNum() - 1, Levels.getMapPlay(Levels.currentWorld, b.getNum() - 1), Levels.getMapObj(Levels.currentWorld, b.getNum() - 1), Levels.getMaxTry(Levels.currentWorld, b.getNum() - 1), b.record));

							break;
						}
					}
				} else
				{
					LightOnOffApp.setScreen(new AllWorldScreen());
				}
			}
		} else
		{
			if (justDown)
			{
				// MenuWorldScreen is told about the release only when the list rests between
				// pages; an exact page boundary leaves isTouchUp unchanged.
				if (MenuWorldScreen.currentWorldListPos % Tools.WIDTH != 0)
				{
					MenuWorldScreen.isTouchUp = true;
				}
			}
		}

		// Clearing justDown stops later drag events from scrolling until the next touchDown.
		// justUp is never cleared here.
		justDragged = false;
		justDown = false;

		return true;
	}

	@Override
	public boolean keyDown(int keycode)
	{

		// Returning false marks key, scroll and mouse-move events as not handled by this
		// processor.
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
