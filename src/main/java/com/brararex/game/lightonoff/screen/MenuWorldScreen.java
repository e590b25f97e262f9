/*
 * Shows the level buttons of one world, split into horizontal pages of up to 30 buttons (5 columns
 * by 6 rows), with one page marker per page. The constructor sets Levels.currentWorld, and init
 * builds the buttons from that world's level count and saved scores before it builds the markers.
 * After a touch is released, update slides the static offset currentWorldListPos back to a page
 * edge. render draws each button's number shifted by that offset.
 */
package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.MenuWorldScreenInput;
import com.brararex.game.lightonoff.object.ButtonWorld;
import com.brararex.game.lightonoff.object.ImgPage;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class MenuWorldScreen implements IScreen {

	private boolean					canWork			= false;
	private MenuWorldScreenInput	input			= new MenuWorldScreenInput();
	public static ArrayList<ButtonWorld>	buttonWorldList;
	public static ArrayList<ImgPage>	imgPageList;
	/**
	 * Horizontal scroll offset in pixels, added to each button's x when its number is drawn;
	 * update moves it to a multiple of Tools.WIDTH.
	 */
	public static int currentWorldListPos = 0;
	/**
	 * Page count, recomputed by createButtonWorld from the world's level count.
	 */
	public static int nbPage = 1;
	/**
	 * While true, update keeps snapping the offset; update clears it once the offset sits on a
	 * page edge.
	 */
	public static boolean isTouchUp = false;
	public static int currentPage = 0;
	
	/**
	 * Sets the world before init runs, since createButtonWorld reads Levels.currentWorld.
	 */
	public MenuWorldScreen(int world) {
		Levels.currentWorld = world;
	}
	
	@Override
	public void update() {
		// After release, the list snaps to a multiple of Tools.WIDTH by up to 15 px per update.
		// Each single step rechecks the remainder, so it stops exactly on a page edge.
		if(isTouchUp) {
			if(currentWorldListPos % Tools.WIDTH != 0) {
				int stepMove = 15;
				// A negative sum means the offset lies past the current page's position
				// -currentPage * WIDTH, so it is raised; otherwise it is lowered. Example with
				// WIDTH 480, page 1 and offset -500: the sum is -20, so this update raises it to
				// -485, and the next update raises it to -480.
				if(currentWorldListPos + currentPage * Tools.WIDTH < 0) {
					for(int i = 0; i < stepMove; i++) {
						if(currentWorldListPos % Tools.WIDTH != 0) {
							currentWorldListPos++;
						}
					}
				} else {
					for(int i = 0; i < stepMove; i++) {
						if(currentWorldListPos % Tools.WIDTH != 0) {
							currentWorldListPos--;
						}
					}
				}
				if((currentWorldListPos > currentPage * Tools.WIDTH && currentWorldListPos < currentPage * Tools.WIDTH)
						|| (currentWorldListPos < currentPage * Tools.WIDTH && currentWorldListPos > currentPage * Tools.WIDTH)) {
					currentWorldListPos = currentPage * Tools.WIDTH;
				}
			} else {
				// The offset is on a page edge, so snapping stops until the flag is set again.
				isTouchUp = false;
			}
		}
	}

	@Override
	public void render() {
		/////////////////////////////////////// Dessin de l'écran //////////////////////////////////////
		Gfx.spriteBatch.disableBlending();
		/** Affichage du background */
		Gfx.spriteBatch.begin();
		Gfx.background.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
		
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		//Menu
		for(ButtonWorld b : buttonWorldList) {
			b.render();
			// Each number is drawn twice: first 1 px right and 1 px higher in translucent grey as
			// a shadow, then in white.
			Gfx.fontNum.setColor(0.25f, 0.25f, 0.25f, 0.5f);
			Gfx.fontNum.drawWrapped(Gfx.spriteBatch, "" + b.getNum(), b.getX() + currentWorldListPos  + 1, b.getY() + 15 + 1, Gfx.buttonworldchoice.getWidth(), BitmapFont.HAlignment.CENTER);
			Gfx.fontNum.setColor(1f, 1f, 1f, 1f);
			Gfx.fontNum.drawWrapped(Gfx.spriteBatch, "" + b.getNum(), b.getX() + currentWorldListPos, b.getY() + 15, Gfx.buttonworldchoice.getWidth(), BitmapFont.HAlignment.CENTER);
		}
		
		for(ImgPage img : imgPageList) {
			img.render();
		}
		Gfx.buttonback.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
		
	}

	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		/** Si une publicité était affichée, alors on la supprime */
		LightOnOffApp.myRequestHandler.showAds(false);
		
		/** Blocage du traitement */
		canWork = false;
		///////////////////////////////////// Activation des InputsProcessor  /////////////////////////////
		Gdx.input.setInputProcessor(input);
		///////////////////////////////////// Positionnement des sprites  ////////////////////////////
		Gfx.background.setPosition(0f, 0f);
		// Must run before the markers are built, because it sets nbPage.
		createButtonWorld();
		imgPageList = new ArrayList<ImgPage>();
		int ecart = 10;
		// The marker row is centred on the screen: half of nbPage * (marker width + 10) is taken
		// from the screen centre. With 2 pages, 20-wide markers and WIDTH 480, firstX = 240 - 30 =
		// 210.
		int firstX = (int) ((Tools.WIDTH / 2) - (((nbPage * Gfx.pageselect.getWidth()) + (nbPage * ecart)) / 2f));
		for(int i = 0; i < nbPage; i++) {
			imgPageList.add(new ImgPage((int) (firstX + i * Gfx.pageselect.getWidth() + i * ecart), 760, i));
		}
		Gfx.buttonback.setPosition(25f, 710f);
		Gfx.fontNum.setScale(0.7f);
		/** Déblocage du traitement */
		canWork = true;
	}

	/**
	 * Création des boutons du monde x
	 */
	private void createButtonWorld() {
		buttonWorldList = new ArrayList<ButtonWorld>();
		int numButton = 1;
		int maxButton = Levels.getMaxLevelInWorld(Levels.currentWorld);
		
		// nbPage is maxButton / 30 rounded up: 30 levels give 1 page, 31 give 2.
		if(maxButton % 30 == 0) {
			nbPage = maxButton / 30;
		} else {
			nbPage = (maxButton / 30) + 1; 
		}
		// The world's saved scores form one string split on '/'; entry n-1 goes to button n.
		String[] recordList = LightOnOffApp.prefs.getString("score" + Levels.currentWorld, "").split("/");
		
		// With L score entries, buttons 1 to L take entries 0 to L-1, and every later button is
		// built with true and "-2". For example, two entries unlock buttons 1 and 2 only.
		boolean lastHasRecord = true;
		for(int k = 0; k < nbPage; k++) {
			for(int j = 0; j < 6; j++) {
				for (int i = 0; i < 5; i++) {
					if(lastHasRecord) {
						// Buttons sit in 5 columns and 6 rows with 20 px gaps and a 25 px margin,
						// and page k is shifted right by k * Tools.WIDTH.
						buttonWorldList.add(new ButtonWorld(
								(int) (i * 20 + 25 + i * Gfx.buttonworldchoice.getWidth() + (k * Tools.WIDTH)),
								(int) (j * 20 + 25 + j * Gfx.buttonworldchoice.getHeight()),
								numButton, false, recordList[numButton - 1]
								));
						if(numButton < recordList.length) {
							lastHasRecord = true;
						} else {
							lastHasRecord = false;
						}
					} else {
						buttonWorldList.add(new ButtonWorld(
								(int) (i * 20 + 25 + i * Gfx.buttonworldchoice.getWidth() + (k * Tools.WIDTH)),
								(int) (j * 20 + 25 + j * Gfx.buttonworldchoice.getHeight()),
								numButton, true, "-2"
								));
					}
					numButton++;
					// The same check after each loop level stops all three loops once button
					// maxButton has been added, so the last page can be partly filled.
					if(numButton == maxButton + 1) {
						break;
					}
				}
				if(numButton == maxButton + 1) {
					break;
				}
			}
			if(numButton == maxButton + 1) {
				break;
			}
		}
		
	}
	
	@Override
	public boolean canWork() {
		return canWork;
	}

}
