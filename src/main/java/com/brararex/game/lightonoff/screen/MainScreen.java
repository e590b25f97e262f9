package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.MainScreenInput;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.CreativeMod;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;

public class MainScreen implements IScreen {

	/** Savoir si le dessin grandis */
	private boolean			headerIsGrowing = false;
	/** Déblocage du traitement */
	private boolean			canWork			= false;
	/** Gestion des états */
	private MainScreenInput	input			= new MainScreenInput();

	/**
	 * Ads are hidden on every update while the main screen is showing.
	 */
	@Override
	public void update() {
		/** Si une publicité était affichée, alors on la supprime */
		LightOnOffApp.myRequestHandler.showAds(false);
		/** Animation de la tête */
		if (headerIsGrowing) {
			/** Augmentation de la taille */
			Gfx.header.setScale(Gfx.header.getScaleX() + 0.003f);
			if (Gfx.header.getScaleX() >= 1f) {
				headerIsGrowing = false;
			}
		} else {
			/** Réduction de la taille */
			Gfx.header.setScale(Gfx.header.getScaleX() - 0.003f);
			if (Gfx.header.getScaleX() <= 0.7f) {
				headerIsGrowing = true;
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
		/** Affichage des éléments transpartent */
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		/** Affichage de la tête du jeu */
		Gfx.header.draw(Gfx.spriteBatch);
		Gfx.buttonplay.draw(Gfx.spriteBatch);
		Gfx.buttonmarket.draw(Gfx.spriteBatch);
		if (Tools.soundEnabled) {
			Gfx.buttonsound.draw(Gfx.spriteBatch);
		} else {
			Gfx.buttonsoundlock.draw(Gfx.spriteBatch);
		}
		Gfx.spriteBatch.end();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		/** Blocage du traitement */
		canWork = false;
		///////////////////////////////////// Activation des InputsProcessor ////////////////////
		Gdx.input.setInputProcessor(input);
		///////////////////////////////////// Positionnement des sprites ///////////////////////
		Gfx.background.setPosition(0f, 0f);
		// The header is centred horizontally at y 50, and the play button is centred on the
		// screen.
		Gfx.header.setPosition((Tools.WIDTH - Gfx.header.getWidth()) / 2f, 50f);
		Gfx.buttonplay.setPosition((Tools.WIDTH - Gfx.buttonplay.getWidth()) / 2f, (Tools.HEIGHT - Gfx.buttonplay.getHeight()) / 2f);
		/** Activation du son */
		Tools.soundEnabled = LightOnOffApp.prefs.getBoolean("sound", true);
		/** Position des boutons market et son */
		Gfx.buttonmarket.setPosition(20f, 693f);
		// The sound and muted buttons share one spot, and render draws only the one that matches
		// Tools.soundEnabled.
		Gfx.buttonsound.setPosition(370f, 693f);
		Gfx.buttonsoundlock.setPosition(370f, 693f);
		
		/** Resetting the time */
		LightOnOffApp.accum = 0;

		// Levels are generated only in debug builds.
		if (Tools.ISDEBUG) {
			/** Génération de niveaux en mode debug */
			CreativeMod.generateLevels(5, "number", 5, 4);
		}

		/** Déblocage du traitement */
		canWork = true;
	}

	@Override
	public boolean canWork() {
		return canWork;
	}

}
