package com.brararex.game.lightonoff;

import static com.brararex.game.lightonoff.DesktopGameTest.grid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brararex.game.lightonoff.object.ButtonWorld;
import com.brararex.game.lightonoff.object.World;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.screen.TutorialScreen;
import com.brararex.game.lightonoff.screen.VictoryScreen;
import com.brararex.game.lightonoff.tools.CreativeMod;
import com.brararex.game.lightonoff.tools.Levels;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/** The rules and branches that the game rests on. */
public class RulesTest extends DesktopHost {

	@Before
	public void startGame() {
		toMainMenu();
		// Refilled because one test appends a fourth world to this shared list.
		Levels.fillWorldList();
		Levels.currentWorld = 0;
	}

	private void play(String start, String objective) {
		// Level 1 with 2 moves allowed and no record (-1); level 1, not 0, keeps the tutorial from
		// opening.
		LightOnOffApp.setScreen(new GameScreen(1, start, objective, 2, -1));
	}

	/** Wins a level of world I in the given moves, from the saved records; returns them saved. */
	private String win(String saved, int level, int moves) {
		LightOnOffApp.prefs.putString("score0", saved);
		// A level list is opened first; the records case checks that the victory updates its
		// button's record.
		LightOnOffApp.setScreen(new MenuWorldScreen(0));
		GameScreen game = new GameScreen(level, Levels.getMapPlay(0, level), Levels.getMapObj(0, level),
				Levels.getMaxTry(0, level), Levels.getRecord(0, level));
		LightOnOffApp.setScreen(game);
		GameScreen.currentNbCoup = moves;
		// Opening the victory screen is what saves the record to score0.
		LightOnOffApp.setScreen(new VictoryScreen(game));
		return LightOnOffApp.prefs.getString("score0");
	}

	@Test
	public void aTapTogglesFourLightsAtACornerSixOnAnEdgeAndNineInside() {
		// Row, column and how many lights end on: the 3x3 block round the tap, cut by the 5x5
		// grid's border.
		int[][] taps = { { 0, 0, 4 }, { 4, 4, 4 }, { 0, 2, 6 }, { 2, 4, 6 }, { 4, 2, 6 }, { 2, 0, 6 }, { 2, 2, 9 } };
		for (int[] tap : taps) {
			play("0000000000000000000000000", "1111111111111111111111111");
			tapLight(tap[0], tap[1]);
			assertEquals(tap[2], grid().replace("0", "").length());
			assertEquals('1', grid().charAt(tap[0] * 5 + tap[1]));
		}
	}

	@Test
	public void victoryNeedsEveryLightToMatchAndThenTakesNoMoreMoves() {
		// An objective differing in one light, first or last, is no win.
		play("000000000", "011111111");
		tapLight(1, 1);
		assertEquals(0, GameScreen.victoryState);
		play("000000000", "111111110");
		tapLight(1, 1);
		assertEquals(0, GameScreen.victoryState);

		play("000000000", "111111111");
		tapLight(1, 1);
		assertEquals(1, GameScreen.victoryState);
		// A tap after the win changes nothing and counts no move.
		tapLight(0, 0);
		assertEquals("111111111", grid());
		assertEquals(1, GameScreen.currentNbCoup);
	}

	@Test
	public void theSavedRecordIsTheBestMoveCountAndTheNextLevelOpens() {
		// A first win stores 5 and -1 opening level 2; 3 beats the saved 5 and is written back
		// with a trailing '/'; 4 does not beat 3.
		assertEquals("5/-1", win("", 0, 5));
		assertEquals("3/-1/", win("5/-1", 0, 3));
		assertEquals("3/-1/", win("3/-1", 0, 4));
		assertEquals("3", GameScreen.recordStr);
		assertEquals("3/7/-1", win("3/-1", 1, 7));
		assertEquals(7, MenuWorldScreen.buttonWorldList.get(1).record);
	}

	@Test
	public void emptyShorterAndBlankRecordListsReadAsNoRecord() {
		// Level 1 is blank and level 6 lies past the list's end; both read as -1, like world 1
		// with nothing saved.
		LightOnOffApp.prefs.putString("score0", "3//5");
		assertEquals(3, Levels.getRecord(0, 0));
		assertEquals(-1, Levels.getRecord(0, 1));
		assertEquals(-1, Levels.getRecord(0, 5));
		assertEquals(-1, Levels.getRecord(1, 0));

		LightOnOffApp.setScreen(new MenuWorldScreen(1));
		// The first level of a world is open even with nothing saved.
		assertFalse(MenuWorldScreen.buttonWorldList.get(0).isLock);
		assertEquals(-1, MenuWorldScreen.buttonWorldList.get(0).record);
		assertTrue(MenuWorldScreen.buttonWorldList.get(1).isLock);
		LightOnOffApp.prefs.putString("score1", "4/-1");
		LightOnOffApp.setScreen(new MenuWorldScreen(1));
		assertEquals(4, MenuWorldScreen.buttonWorldList.get(0).record);
		assertFalse(MenuWorldScreen.buttonWorldList.get(1).isLock);
		assertTrue(MenuWorldScreen.buttonWorldList.get(2).isLock);
	}

	@Test
	public void starsAreThreeUpToMaxTryTwoUpToTwiceItAndOneAbove() {
		// level 2 of world I allows 2 moves
		int[] moves = { 2, 4, 5 };
		// 2, 4 and 5 moves against an allowance of 2 give three, two and one star: 4 is exactly
		// twice the allowance.
		for (int i = 0; i < 3; i++) {
			win("1/-1", 1, moves[i]);
			assertEquals(3 - i, draws(Gfx.star));
			assertEquals(i, draws(Gfx.starblack));
			assertEquals(3 - i, new ButtonWorld(0, 0, 2, false, "" + moves[i]).nbStar);
		}
		assertEquals(0, new ButtonWorld(0, 0, 2, false, "-1").nbStar);
	}

	@Test
	public void victoryRetriesWithTheNewRecordListsLevelsAndHasNoNextAfterTheLast() {
		win("1/-1", 1, 2);
		// 122,537 retries the level with its new record; 239,537 opens the level list.
		tap(122, 537);
		assertEquals(1, GameScreen.currentLevel);
		assertEquals("2", GameScreen.recordStr);
		win("1/2/-1", 1, 2);
		tap(239, 537);
		assertTrue(LightOnOffApp.screen instanceof MenuWorldScreen);

		// Twenty-nine levels done and -1 opening the thirtieth, the world's last.
		String all = String.join("/", Collections.nCopies(29, "1")) + "/-1";
		win(all, 28, 1);
		tap(356, 537);
		assertEquals("I-30", ((GameScreen) LightOnOffApp.screen).strWorld);
		win(all, 29, 1);
		// After the last level there is no next button, and tapping its place keeps the victory
		// screen.
		assertEquals(0, draws(Gfx.buttonnext));
		tap(356, 537);
		assertTrue(LightOnOffApp.screen instanceof VictoryScreen);
	}

	@Test
	public void aLongLevelListHasPagesAndSnapsToTheNearestOne() {
		Levels.worldList.add(new World("IV", "long", String.join("/", Collections.nCopies(45, "111111111;000000000;1"))));
		LightOnOffApp.setScreen(new MenuWorldScreen(3));
		assertEquals(2, MenuWorldScreen.nbPage);
		assertEquals(2, MenuWorldScreen.imgPageList.size());

		// Dragging 300 units left moves the list with the finger to -300 and picks page 1; ten
		// frames snap it to -480, one page width.
		drag(400, 100, 400);
		assertEquals(-300, MenuWorldScreen.currentWorldListPos);
		assertEquals(1, MenuWorldScreen.currentPage);
		assertTrue(LightOnOffApp.screen instanceof MenuWorldScreen);
		frames(10);
		assertEquals(-480, MenuWorldScreen.currentWorldListPos);
		assertEquals(1, draws(Gfx.pageselect));

		// A 100-unit drag back leaves the page as it was, 300 units turn back to page 0, and the
		// list cannot be dragged right past page 0.
		drag(100, 200, 400);
		frames(10);
		assertEquals(-480, MenuWorldScreen.currentWorldListPos);
		drag(100, 400, 400);
		assertEquals(0, MenuWorldScreen.currentPage);
		frames(10);
		assertEquals(0, MenuWorldScreen.currentWorldListPos);
		drag(100, 400, 400);
		assertEquals(0, MenuWorldScreen.currentWorldListPos);
	}

	@Test
	public void theTutorialOpensOnlyOnTheFirstLevelOfWorldOne() {
		LightOnOffApp.setScreen(new GameScreen(1, "111111111", "000000000", 1, -1));
		frames(2);
		assertTrue(LightOnOffApp.screen instanceof GameScreen);
		Levels.currentWorld = 1;
		LightOnOffApp.setScreen(new GameScreen(0, "111111111", "000000000", 1, -1));
		frames(2);
		assertTrue(LightOnOffApp.screen instanceof GameScreen);
		Levels.currentWorld = 0;
		LightOnOffApp.setScreen(new GameScreen(0, "111111111", "000000000", 1, -1));
		frames(2);
		assertTrue(LightOnOffApp.screen instanceof TutorialScreen);
	}

	@Test
	public void theGeneratorRefusesAnUnknownType() {
		assertThrows(IllegalArgumentException.class, () -> CreativeMod.generateLevels(1, "maze", 3, 1));
	}
}
