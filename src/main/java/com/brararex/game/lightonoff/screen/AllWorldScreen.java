/*
 * Shows the world-selection menu. init shows the ads, loads the world list through
 * Levels.fillWorldList, sends input to AllWorldScreenInput and places the back button and the
 * three world buttons. render draws the background opaque and then the buttons blended over it.
 * canWork() reports false until init has finished.
 */
package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.AllWorldScreenInput;
import com.brararex.game.lightonoff.object.ButtonWorld;
import com.brararex.game.lightonoff.object.ImgPage;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class AllWorldScreen implements IScreen {

	/**
	 * Set to false at the start of init and to true as its last step; canWork() returns it.
	 */
	private boolean			canWork	= false;
	private AllWorldScreenInput input = new AllWorldScreenInput();
	public static ArrayList<ButtonWorld> buttonWorldList;
	public static ArrayList<ImgPage> imgPageList;
	public static int currentWorldListPos = 0;
	public static int nbPage = 1;
	public static boolean isTouchUp = false;
	public static int currentPage = 0;
	
	@Override
	public void update() {
		
	}

	@Override
	public void render() {
		/////////////////////////////////////// Dessin de l'écran //////////////////////////////////////
		Gfx.spriteBatch.disableBlending();
		/** Affichage du background */
		Gfx.spriteBatch.begin();
		Gfx.background.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
		
		// Blending is turned back on in a second batch so the buttons' transparent pixels mix over
		// the opaque background drawn just before.
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		//Menu
		Gfx.buttonback.draw(Gfx.spriteBatch);
		Gfx.buttonworld1.draw(Gfx.spriteBatch);
		Gfx.buttonworld2.draw(Gfx.spriteBatch);
		Gfx.buttonworld3.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		/** Affichage de la publicité */
		LightOnOffApp.myRequestHandler.showAds(true);
		/** Blocage du traitement */
		canWork = false;
		///////////////////////////////////// Chargement des levels ///////////////////////////////////////
		Levels.fillWorldList();
		///////////////////////////////////// Activation des InputsProcessor  /////////////////////////////
		Gdx.input.setInputProcessor(input);
		///////////////////////////////////// Positionnement des sprites  ////////////////////////////
		Gfx.background.setPosition(0f, 0f);
		Gfx.buttonback.setPosition(25f, 25f);
		// All three world buttons use buttonworld1's width in (WIDTH - width + 8) / 2, which
		// centres them and shifts them 4 px right; for example, a 400-wide button on a 480-wide
		// screen lands at x = 44 instead of 40.
		Gfx.buttonworld1.setPosition((Tools.WIDTH - Gfx.buttonworld1.getWidth() + 8f)
				/ 2f, 25f);
		// The rows are 235 px apart, at y 25, 260 and 495.
		Gfx.buttonworld2.setPosition((Tools.WIDTH - Gfx.buttonworld1.getWidth() + 8f)
				/ 2f, 260f);
		Gfx.buttonworld3.setPosition((Tools.WIDTH - Gfx.buttonworld1.getWidth() + 8f)
				/ 2f, 495f);
		/** Déblocage du traitement */
		canWork = true;
	}

	@Override
	public boolean canWork() {
		return canWork;
	}

}
