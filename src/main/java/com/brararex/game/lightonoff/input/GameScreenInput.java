/*
 * Touch input for the puzzle screen. All game actions happen in touchDown; touchUp and
 * touchDragged only record coordinates and flags. A touch on the tutorial first returns to the
 * stored parent screen. The same touch then either hits the pause button or looks for the tapped
 * box in GameScreen.boxList. turnAll flips that box and its neighbours, counts the move and
 * compares the grid with GameScreen.objectiveList, which can set victoryState to 1. State is
 * shared through GameScreen's static fields and LightOnOffApp.screen and parent.
 */
package com.brararex.game.lightonoff.input;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.object.Box;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.res.Sfx;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.brararex.game.lightonoff.screen.TutorialScreen;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.InputProcessor;

import java.util.ArrayList;

public class GameScreenInput implements InputProcessor {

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

		if (LightOnOffApp.screen instanceof TutorialScreen) { // leave the tutorial and go back to the game
			GameScreen.needTutorial = 2;
			LightOnOffApp.myRequestHandler.showAds(true);
			// setScreenNoInit disposes the tutorial but does not init the parent again, so the
			// game resumes with its state intact. The same touch then carries on through the
			// checks below.
			LightOnOffApp.setScreenNoInit(LightOnOffApp.parent);
		}

		// case of the button pause menu
		if ((x > Gfx.buttonmenu.getX() && x < Gfx.buttonmenu.getX() + Gfx.buttonmenu.getWidth()) && (y > Gfx.buttonmenu.getY() && y < Gfx.buttonmenu.getY() + Gfx.buttonmenu.getHeight())) {

			// Same three steps as the back key in DroidStarter. The bounds are strict, so a touch
			// exactly on the button's edge falls through to the box test.
			LightOnOffApp.parent = LightOnOffApp.screen;
			// The cast needs the current screen to be a GameScreen; any other screen throws
			// ClassCastException.
			LightOnOffApp.setScreen(new PauseScreen((GameScreen) LightOnOffApp.screen));
			GameScreen.isPaused = true;

			// normal game
		} else {

			// tap of the boxes
			int indexLine = 0;
			int indexColumn;
			// Boxes are visited row by row. The first box with isInGame false ends the whole scan,
			// so only boxes before it in that order can be tapped.
			for (ArrayList<Box> line : GameScreen.boxList) {
				indexColumn = 0;
				for (Box box : line) {
					if (!box.isInGame) {
						return true;
					}

					// Every box uses the casetype1big sprite's size as its hit area, with strict
					// comparisons on all four edges.
					if (x > box.getX() && x < box.getX() + Gfx.casetype1big.getWidth()) {
						if (y > box.getY() && y < box.getY() + Gfx.casetype1big.getHeight()) {
							// victoryState 0 allows moves; once verifVictory sets it to 1, taps no
							// longer change the grid.
							if (GameScreen.victoryState == 0) {
								turnAll(box, indexLine, indexColumn);
							}
						}
					}

					indexColumn++;
				}
				indexLine++;
			}
			if (Tools.ISDEBUG) {
				for (ArrayList<Box> line : GameScreen.boxList) {
					for (Box b : line) {
						// Prints every box type in row-major order on a single line.
						System.out.print(b.getType());
					}
				}
				System.out.println();
			}

		}

		return true;

	}

	// put a orthogonal/diagonal "cross pattern" on the grid when you turn a light (gameplay)
	private void turnAll(Box box, int indexLine, int indexColumn) {
		// In debug mode only the tapped box flips, with no move counted and no sound played.
		box.changeType();
		if (!Tools.ISDEBUG) {
			// Column limits also use boxList.size(), the row count, so these bounds hold when
			// every row has as many boxes as there are rows. Example on a 3x3 grid: tapping (0,0)
			// flips (0,0), (1,0), (0,1) and (1,1), four boxes in all; tapping the centre flips all
			// nine.
			if (indexLine > 0) {
				GameScreen.boxList.get(indexLine - 1).get(indexColumn).changeType();
			}
			if (indexLine < GameScreen.boxList.size() - 1) {
				GameScreen.boxList.get(indexLine + 1).get(indexColumn).changeType();
			}

			if (indexColumn > 0) {
				GameScreen.boxList.get(indexLine).get(indexColumn - 1).changeType();
			}
			if (indexColumn < GameScreen.boxList.size() - 1) {
				GameScreen.boxList.get(indexLine).get(indexColumn + 1).changeType();
			}

			// corners (diagonal of "cross pattern")
			if (indexColumn > 0 && indexLine > 0) {
				GameScreen.boxList.get(indexLine - 1).get(indexColumn - 1).changeType();
			}

			if (indexColumn > 0 && indexLine < GameScreen.boxList.size() - 1) {
				GameScreen.boxList.get(indexLine + 1).get(indexColumn - 1).changeType();
			}

			if (indexLine > 0 && indexColumn < GameScreen.boxList.size() - 1) {
				GameScreen.boxList.get(indexLine - 1).get(indexColumn + 1).changeType();
			}

			if (indexColumn < GameScreen.boxList.size() - 1 && indexLine < GameScreen.boxList.size() - 1) {
				GameScreen.boxList.get(indexLine + 1).get(indexColumn + 1).changeType();
			}

			GameScreen.currentNbCoup++;
			verifVictory();
			// Plays the victory sound when every box matches the objective, and the ordinary move
			// sound otherwise.
			if (verifVictory()) { // victory
				Sfx.play(Sfx.victory);
			} else { // regular move
				Sfx.play(Sfx.ball);
			}
		}
	}

	/**
	 * Compares each box's type with the objective at the same row and column, so objectiveList
	 * must have at least the shape of boxList. break leaves only the inner loop, but vict stays
	 * false. An empty grid counts as a victory.
	 */
	private boolean verifVictory() {
		boolean vict = true;
		int indexLine = 0;
		int indexColumn;

		for (ArrayList<Box> line : GameScreen.boxList) {
			indexColumn = 0;
			for (Box b : line) {
				if (b.getType() != GameScreen.objectiveList.get(indexLine).get(indexColumn).getType()) {
					vict = false;
					break;
				}
				indexColumn++;
			}
			indexLine++;
		}

		// display the effect
		if (vict) {
			// The only place in these files that sets victoryState to 1.
			GameScreen.victoryState = 1;
			return true;
		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// A drag only moves the stored point; it never flips boxes.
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
		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
