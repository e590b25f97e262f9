/*
 * Plays the whole game through the desktop host. Each test starts the app, taps in game units and
 * renders frames, then checks screens, statics, preferences and how often the mocked sprite batch
 * draws a sprite's texture. The tests follow the player's path: splash and loading, main menu
 * buttons, world and level lists, moves and victory, tutorial, pause, saved progress after a
 * restart, the level generator, and the helpers in Tools, Gfx, Sfx and SimpleScreenInput.
 * Preferences live in a temporary file deleted after each test, so every test starts with no
 * progress.
 */
package com.brararex.game.lightonoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atMost;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brararex.game.lightonoff.impl.IActivityRequestHandler;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.SimpleScreenInput;
import com.brararex.game.lightonoff.object.Box;
import com.brararex.game.lightonoff.object.Hitbox;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.res.Sfx;
import com.brararex.game.lightonoff.screen.AllWorldScreen;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MainScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.brararex.game.lightonoff.screen.SplashScreen;
import com.brararex.game.lightonoff.screen.TutorialScreen;
import com.brararex.game.lightonoff.screen.VictoryScreen;
import com.brararex.game.lightonoff.tools.CreativeMod;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;

/** Each part of the desktop game, through the game as the desktop host runs it. */
public class DesktopGameTest extends DesktopHost {

	/**
	 * Concatenates each box's type row by row, so a 3x3 grid gives nine characters and the box at
	 * row r, column c is at r*3+c; RulesTest imports it too.
	 */
	static String grid() {
		StringBuilder types = new StringBuilder();
		for (java.util.ArrayList<Box> line : GameScreen.boxList) {
			for (Box box : line) {
				types.append(box.getType());
			}
		}
		return types.toString();
	}

	@Test
	public void startShowsSplashThenLoadsEverythingAndOpensMainMenu() {
		app = new LightOnOffApp(starter, mock(IActivityRequestHandler.class));
		app.create();
		assertTrue(LightOnOffApp.screen instanceof SplashScreen);
		// An 800x480 window holds the 480x800 game scaled by 0.6: 480*0.6=288 wide, 800*0.6=480
		// high, starting at x=(800-288)/2=256.
		assertEquals(256, LightOnOffApp.viewport.x, 1e-3);
		assertEquals(288, LightOnOffApp.viewport.width, 1e-3);
		assertEquals(480, LightOnOffApp.viewport.height, 1e-3);
		frames(1);
		float header = Gfx.header.getScaleX();
		frames(1);
		// The splash grows the header from one frame to the next while the art is still unloaded.
		assertTrue(Gfx.header.getScaleX() > header);
		assertFalse(Gfx.isLoad);

		until(MainScreen.class);
		assertTrue(Gfx.isLoad);
		// GlStandIn takes this width from the real background PNG, so it shows the file was
		// loaded.
		assertEquals(480, Gfx.background.getWidth(), 0);
		assertNotNull(Sfx.victory);
		verify(Gfx.spriteBatch, never()).dispose();
		assertEquals(1, draws(Gfx.buttonplay));
	}

	@Test
	public void updatesRunNoFasterThanRealTime() {
		app = new LightOnOffApp(starter, mock(IActivityRequestHandler.class));
		app.create();
		IScreen screen = mock(IScreen.class);
		when(screen.canWork()).thenReturn(true);
		long start = System.currentTimeMillis();
		LightOnOffApp.setScreen(screen);
		// Zeroed so the count starts with no step already due.
		LightOnOffApp.accum = 0;
		for (int i = 0; i < 20; i++) {
			app.render();
		}
		// Each frame sleeps until a step is due; that sleep counts once, not again next frame.
		verify(screen, atMost((int) ((System.currentTimeMillis() - start) / 1000f / LightOnOffApp.step) + 1)).update();
	}

	@Test
	public void mainMenuPulsesHeaderSwitchesSoundAndCallsMarket() {
		toMainMenu();
		float smallest = 2, largest = 0;
		for (int i = 0; i < 60; i++) {
			frames(1);
			smallest = Math.min(smallest, Gfx.header.getScaleX());
			largest = Math.max(largest, Gfx.header.getScaleX());
		}
		// Over 60 frames the header pulse must reach both ends, about 0.7 and 1.
		assertTrue(smallest <= 0.71f && largest >= 0.99f);

		// 418,740 is the sound button: the window point 256+251=507, 444.
		tap(418, 740);
		assertFalse(Tools.soundEnabled);
		assertFalse(LightOnOffApp.prefs.getBoolean("sound", true));
		assertEquals(1, draws(Gfx.buttonsoundlock));
		assertEquals(0, draws(Gfx.buttonsound));
		tap(418, 740);
		assertTrue(LightOnOffApp.prefs.getBoolean("sound", false));
		// Exactly one button sound over the two taps.
		verify(Sfx.button).play();

		tap(68, 740);
		verify(starter).openAndroidMarket();
		tap(240, 400);
		assertTrue(LightOnOffApp.screen instanceof AllWorldScreen);
	}

	@Test
	public void worldChoiceOpensEachWorldAndGoesBack() {
		toMainMenu();
		tap(240, 400);
		for (int world = 0; world < 3; world++) {
			// World buttons sit 235 units apart: y is 139, 374 and 609 for worlds 0 to 2.
			tap(244, 139 + 235 * world);
			assertTrue(LightOnOffApp.screen instanceof MenuWorldScreen);
			assertEquals(world, Levels.currentWorld);
			// One button per entry of the world's '/'-separated level string.
			assertEquals(Levels.worldList.get(world).strLevels.split("/").length, MenuWorldScreen.buttonWorldList.size());
			tap(60, 745);
			assertTrue(LightOnOffApp.screen instanceof AllWorldScreen);
		}
		tap(60, 60);
		assertTrue(LightOnOffApp.screen instanceof MainScreen);
	}

	@Test
	public void levelListShowsOpenLockedAndStarredLevels() {
		toMainMenu();
		// Saved record per level, '/'-separated: levels 1 and 2 were done in 2 and 7 moves, and -1
		// opens level 3 with no record yet.
		LightOnOffApp.prefs.putString("score0", "2/7/-1");
		tap(240, 400);
		tap(244, 139);
		assertEquals(30, MenuWorldScreen.buttonWorldList.size());
		assertEquals(1, MenuWorldScreen.nbPage);
		assertEquals(1, draws(Gfx.pageselect));
		// The three listed levels are open; the other 27 of the world's 30 are locked.
		assertEquals(3, draws(Gfx.buttonworldchoice));
		assertEquals(27, draws(Gfx.buttonworldchoicelock));
		// level 1: 2 moves for 1 (two stars), level 2: 7 for 2 (one star), level 3: none yet
		assertEquals(3, draws(Gfx.ministar));

		// Level buttons sit at x=60+90*(level%5), so 330 is index 3, still locked, and 150 is
		// index 1, which opens with its record 7.
		tap(330, 72);
		assertTrue(LightOnOffApp.screen instanceof MenuWorldScreen);
		tap(150, 72);
		assertTrue(LightOnOffApp.screen instanceof GameScreen);
		assertEquals(1, GameScreen.currentLevel);
		assertEquals("7", GameScreen.recordStr);
	}

	@Test
	public void tapsToggleNeighboursCountMovesAndWin() {
		toMainMenu();
		// Level 1 done in 1 move and -1 opening the second level, which openLevel(0, 1) then
		// starts.
		LightOnOffApp.prefs.putString("score0", "1/-1");
		openLevel(0, 1);
		assertEquals("I-2", ((GameScreen) LightOnOffApp.screen).strWorld);
		assertEquals(9, draws(Gfx.casetype2big));

		tapLight(0, 0);
		// The corner tap toggles the tapped light and its neighbours, counts one move and plays
		// the tap sound.
		assertEquals("001001111", grid());
		assertEquals(1, GameScreen.currentNbCoup);
		verify(Sfx.ball).play();
		tapLight(2, 2);
		// Matching the objective string is the win; it counts as the second move and plays the
		// victory sound.
		assertEquals(GameScreen.mapObj, grid());
		assertEquals(2, GameScreen.currentNbCoup);
		verify(Sfx.victory).play();

		frames(1);
		assertTrue(Gfx.casetype2big.getColor().a < 1);
		until(VictoryScreen.class);
		assertTrue(LightOnOffApp.screen instanceof VictoryScreen);
	}

	@Test
	public void tutorialShowsTimedHintsOnTheFirstLevelUntilATap() {
		toMainMenu();
		openLevel(0, 0);
		GameScreen game = (GameScreen) LightOnOffApp.screen;
		frames(2);
		assertTrue(LightOnOffApp.screen instanceof TutorialScreen);
		assertEquals(1, draws(Gfx.txtobjective));
		assertEquals(0, draws(Gfx.txtclick));
		frames(80);
		assertEquals(1, draws(Gfx.txtclick));
		assertEquals(1, draws(Gfx.txtmaxhit));

		// A tap closes the tutorial back to the same game object, and two more frames do not
		// reopen it.
		tap(240, 300);
		assertSame(game, LightOnOffApp.screen);
		frames(2);
		assertSame(game, LightOnOffApp.screen);
	}

	@Test
	public void pauseFromHostAndButtonResumesRetriesAndLeaves() {
		toMainMenu();
		LightOnOffApp.prefs.putString("score0", "1/-1");
		openLevel(0, 1);
		GameScreen game = (GameScreen) LightOnOffApp.screen;
		tapLight(0, 0);

		app.pause();
		assertTrue(LightOnOffApp.screen instanceof PauseScreen);
		frames(2);
		// 240,600 resumes; the game object and its move count are kept.
		tap(240, 600);
		frames(2);
		assertSame(game, LightOnOffApp.screen);
		assertEquals(1, GameScreen.currentNbCoup);

		tap(240, 24);
		assertTrue(LightOnOffApp.screen instanceof PauseScreen);
		frames(2);
		// On the pause screen, 357,79 switches sound off and 123,79 restarts the level as a new
		// game with no moves.
		tap(357, 79);
		assertFalse(Tools.soundEnabled);
		assertFalse(LightOnOffApp.prefs.getBoolean("sound", true));
		tap(123, 79);
		assertNotSame(game, LightOnOffApp.screen);
		assertEquals(0, GameScreen.currentNbCoup);
		assertEquals("I-2", ((GameScreen) LightOnOffApp.screen).strWorld);

		tap(240, 24);
		frames(2);
		tap(240, 79);
		assertTrue(LightOnOffApp.screen instanceof MenuWorldScreen);
	}

	@Test
	public void victorySavesRecordUnlocksAndOpensNext() {
		toMainMenu();
		LightOnOffApp.prefs.putString("score0", "1/-1");
		openLevel(0, 1);
		tapLight(0, 0);
		tapLight(2, 2);
		until(VictoryScreen.class);
		// The 2 moves are saved in level 2's place and -1 is appended, opening level 3.
		assertEquals("1/2/-1", LightOnOffApp.prefs.getString("score0"));
		// Two moves, within the level's allowance of 2, give all three stars.
		assertEquals(3, draws(Gfx.star));
		assertEquals(1, draws(Gfx.buttonnext));

		// 356,537 is the next button; level 3 has no record yet, so the record text is empty.
		tap(356, 537);
		assertEquals("I-3", ((GameScreen) LightOnOffApp.screen).strWorld);
		assertEquals("", GameScreen.recordStr);
	}

	@Test
	public void progressAndSoundAreReadBackAfterARestart() {
		toMainMenu();
		tap(418, 740);
		openLevel(0, 0);
		frames(2);
		// The centre of the first level's 3x3 grid toggles all nine lights, winning it in one
		// move.
		tapLight(1, 1);
		until(VictoryScreen.class);

		// Set by hand so the restart must read false back from the preferences file.
		Tools.soundEnabled = true;
		toMainMenu();
		assertFalse(Tools.soundEnabled);
		tap(240, 400);
		tap(244, 139);
		// Level 1 keeps its record of 1 and level 2 is open; level 3 stays locked.
		assertEquals(1, MenuWorldScreen.buttonWorldList.get(0).record);
		assertFalse(MenuWorldScreen.buttonWorldList.get(1).isLock);
		assertTrue(MenuWorldScreen.buttonWorldList.get(2).isLock);
	}

	@Test
	public void generatorPrintsDistinctLevelsAndDebugModeRunsIt() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// The generator prints to System.out, so its output is captured here and the console
		// restored in finally.
		System.setOut(new PrintStream(out, true));
		try {
			for (String type : new String[] { "classic", "abc", "number" }) {
				for (int size = 3; size <= 5; size++) {
					out.reset();
					// Four levels of the given type and side, with the last argument printed as
					// each level's third field.
					CreativeMod.generateLevels(4, type, size, 2);
					String[] levels = out.toString().split("/");
					assertEquals(4, new HashSet<>(Arrays.asList(levels)).size());
					for (String level : levels) {
						String[] fields = level.split(";");
						// Each level is start;objective;moves, both grids size*size characters
						// long and never already solved.
						assertEquals(size * size, fields[0].length());
						assertNotEquals(fields[0], fields[1]);
						assertEquals("2", fields[2]);
					}
				}
			}

			out.reset();
			// In debug mode, reaching the menu prints five generated levels, and a tap prints the
			// grid instead of counting a move.
			Tools.ISDEBUG = true;
			toMainMenu();
			assertEquals(5, out.toString().trim().split("/").length);
			openLevel(0, 0);
			out.reset();
			tapLight(0, 0);
			assertEquals("011111111", out.toString().trim());
			assertEquals(0, GameScreen.currentNbCoup);
		} finally {
			System.setOut(console);
		}
	}

	@Test
	public void toolsMeasureGeometryTimeAndText() {
		Sprite sprite = new Sprite();
		sprite.setBounds(10, 20, 30, 40);
		// Sprite bounds are inclusive at both ends: 10..40 by 20..60.
		assertTrue(Tools.pointInSprite(10, 20, sprite) && Tools.pointInSprite(40, 60, sprite));
		assertFalse(Tools.pointInSprite(41, 60, sprite));
		assertTrue(Tools.pointInZone(5, 5, 0, 0, 5, 5));
		assertFalse(Tools.pointInZone(6, 5, 0, 0, 5, 5));
		assertTrue(Tools.inScreen(0, 0) && Tools.inScreen(479, 799));
		assertFalse(Tools.inScreen(480, 0) || Tools.inScreen(0, 800) || Tools.inScreen(-1, 0));
		HashSet<Integer> drawn = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			drawn.add(Tools.randMinMax(3, 5));
		}
		// The upper bound is exclusive: 200 draws from 3 to 5 give only 3 and 4.
		assertEquals(new HashSet<>(Arrays.asList(3, 4)), drawn);

		// Angles are in degrees; the cosine and sine come from the 3-4-5 triangle.
		assertEquals(45, Tools.getAngle(0, 0, 1, 1), 1e-4);
		assertEquals(180, Tools.getAngle(0, 0, -1, 0), 1e-4);
		assertEquals(0.6, Tools.getCos(3, 4, 0, 0), 1e-9);
		assertEquals(0.8, Tools.getSin(3, 4, 0, 0), 1e-9);
		// Hitbox positions carry 8 fractional bits here: 3<<8=768 and 4<<8=1024 measure as 3 and
		// 4, a distance of 5.
		assertEquals(5, Tools.getDistance(new Hitbox(0, 0, 0, 0, 2, 2), new Hitbox(3 << 8, 4 << 8, 0, 0, 2, 2)), 1e-9);

		// 3725000 ms is 1 h 2 min 5 s; timeToMMSSmm does not wrap minutes, so 3661234 ms gives 61
		// min 1.234 s.
		assertEquals("01:02:05", Tools.timeToHHMMSS(3725000));
		assertEquals("61:01.234", Tools.timeToMMSSmm(3661234));
		assertEquals("00:05.007", Tools.timeToMMSSmm(5007));
		LocalDate today = LocalDate.now(ZoneId.of("Europe/Paris"));
		assertEquals(today.getDayOfMonth() + "/" + (today.getMonthValue() - 1) + "/" + today.getYear(), Tools.todayString());
		assertEquals("Eleve a Noel, Ca", Tools.unAccent("Élève à Noël, Ça"));
	}

	@Test
	public void textSoundsAndTouchesWorkInGameUnits() {
		toMainMenu();
		assertEquals(0.6f, Tools.getScale(), 1e-6);
		Texture fontTexture = Gfx.font.getRegion().getTexture();
		clearInvocations(Gfx.spriteBatch);
		// The last three arguments become the font colour, red here.
		Gfx.drawText(100, 100, "Lights", 2f, 1f, 0f, 0f);
		verify(Gfx.spriteBatch, times(2)).draw(same(fontTexture), any(float[].class), anyInt(), anyInt());
		Color color = Gfx.font.getColor();
		assertTrue(color.r == 1 && color.g == 0 && color.b == 0);

		Tools.soundEnabled = true;
		// Sfx.play only plays while sound is enabled, and Sfx.stop only stops music that is
		// playing.
		Sfx.play(Sfx.ball);
		Tools.soundEnabled = false;
		Sfx.play(Sfx.ball);
		verify(Sfx.ball, times(1)).play();
		Music music = mock(Music.class);
		Sfx.stop(music);
		verify(music, never()).stop();
		when(music.isPlaying()).thenReturn(true);
		Sfx.stop(music);
		verify(music).stop();

		SimpleScreenInput touches = new SimpleScreenInput();
		// Window points become game units and are cut down: (320-256)/0.6=106.67 gives 106 and
		// 121/0.6=201.67 gives 201; the drag's (381-256)/0.6=208.33 gives 208.
		touches.touchDown(256 + 64, 121, 0, 0);
		assertEquals(106, touches.x);
		assertEquals(201, touches.y);
		touches.touchDragged(256 + 125, 240, 0);
		assertEquals(208, touches.x);
		touches.touchUp(256, 0, 0, 0);
		assertTrue(touches.justDown && touches.justDragged && touches.justUp);
		assertEquals(0, touches.y);
	}
}
