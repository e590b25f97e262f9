package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.GameScreenInput;
import com.brararex.game.lightonoff.object.Box;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class GameScreen implements IScreen {
	/** Grille de lumière */
	public static ArrayList<ArrayList<Box>> boxList;
	/** Grille de l'objectif */
	public static ArrayList<ArrayList<Box>> objectiveList;
	/** Le number de niveau du jeu */
	public static int currentLevel;
	/** La carte de la grille de jeu en version String */
	public static String mapPlay;
	/** La carte de l'objectif en version String */
	public static String mapObj;
	/** Le nombre d'essai max pour ce niveau */
	public static int maxTry;
	/** Le nombre de coup actuel fait */
	public static int currentNbCoup;
	/** L'aire du jeu */
	public static String currentGameArea = "";
	/** Le réord du niveau */
	public static int record;
	/** Le texte du record */
	public static String recordStr;
	/** Le screen du jeu */
	public static GameScreenInput gameScreenInput;
	/** Savoir si le jeu est en pause */
	public static boolean isPaused = false;
	/** Etat d'affichage du tutoriel */
	public static int needTutorial = 0;
	/** etat de victoire */
	public static int victoryState = 0;
	/** nom du level */
	public String strWorld = "";

	/** Animation de la victoire */
	public boolean gfxVictoryGrow = false;
	int totalRebound = 0;

	/** Déblocage du traitement */
	private boolean canWork = false;

	public GameScreen(int currentLevel, String mapPlay, String mapObj, int maxTry, int record) {
		GameScreen.currentLevel = currentLevel;
		GameScreen.mapPlay = mapPlay;
		GameScreen.mapObj = mapObj;
		GameScreen.maxTry = maxTry;
		GameScreen.record = record;
		// The level number is shown 1-based, for example level index 0 gives "<shortName>-1".
		// Levels.currentWorld must already point into worldList.
		strWorld = Levels.worldList.get(Levels.currentWorld).shortName + "-" + (currentLevel + 1);
	}

	@Override
	public void update() {

		/** Afficher tuto */
		if (needTutorial == 1 && currentLevel == 0 && Levels.currentWorld == 0) {
			LightOnOffApp.parent = LightOnOffApp.screen;
			LightOnOffApp.setScreen(new TutorialScreen((GameScreen) LightOnOffApp.screen));
			isPaused = true;
		}

		if (victoryState == 1) {

			// The fade runs 0.0078 alpha per update until alpha is at most 0.021, which takes
			// about 126 updates from 1.0. Only then does the victory screen open.
			if (Gfx.casetype2.getColor().a > 0.021f) {
				/** Réduction de la couleur */
				Gfx.casetype2.setColor(1f, 1f, 1f, Gfx.casetype2.getColor().a - 0.0078f);
				Gfx.casetype2big.setColor(1f, 1f, 1f, Gfx.casetype2big.getColor().a - 0.0078f);

				// The big cell bounces between scale 0.9 and 1.0 at 0.004 per update, about 25
				// updates each way. totalRebound counts the returns to 1.0. After two it stays
				// pinned at 1, roughly 100 updates in, which is inside the fade.
				if (totalRebound < 2) {
					if (gfxVictoryGrow) {
						/** Augmentation de la taille */
						Gfx.casetype1big.setScale(Gfx.casetype1big.getScaleX() + 0.004f);
						if (Gfx.casetype1big.getScaleX() >= 1f) {
							gfxVictoryGrow = false;
							totalRebound++;
						}

					} else {
						/** Réduction de la taille */
						Gfx.casetype1big.setScale(Gfx.casetype1big.getScaleX() - 0.004f);
						if (Gfx.casetype1big.getScaleX() <= 0.9f) {
							gfxVictoryGrow = true;
						}
					}
				} else {
					Gfx.casetype1big.setScale(1f);
				}

			} else {
				/** On réinitialise les valeurs */
				Gfx.casetype2.setColor(1f, 1f, 1f, 0f);
				Gfx.casetype2big.setColor(1f, 1f, 1f, 0f);
				/** Lancement de l'écran */
				LightOnOffApp.parent = LightOnOffApp.screen;
				LightOnOffApp.setScreen(new VictoryScreen((GameScreen) LightOnOffApp.screen));
				isPaused = true;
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
		////////////////////////////////////// Sprites transpartent ////////////////////////////////////
		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();

		renderUI();
		
		/** Remise a 0 de l'animation */
		Gfx.casetype1.setScale(1f);
		Gfx.casetype2.setScale(1f);
		/** Affichage des cases allumées/eteintes */
		for (ArrayList<Box> blist : boxList) {
			for (Box b : blist) {
				b.render();
			}
		}
		
		/** Remise a 0 de l'animation */
		Gfx.casetype1.setScale(1f);
		Gfx.casetype2.setScale(1f);
		/** Affichage de l'objectif */
		for (ArrayList<Box> blist : objectiveList) {
			for (Box b : blist) {
				b.render();
			}
		}

		/** Affichage du nombre de coups joués */
		Gfx.fontNbCoup.setColor(0.25f, 0.25f, 0.25f, 0.5f);
		Gfx.fontNbCoup.drawWrapped(Gfx.spriteBatch, "" + GameScreen.currentNbCoup, Gfx.panelcrtnum.getX()
				+ 45f + 2f, Gfx.panelcrtnum.getY() + 18f
				+ 2f, 100f, BitmapFont.HAlignment.CENTER);
		Gfx.fontNbCoup.setColor(1f, 1f, 1f, 1f);
		Gfx.fontNbCoup.drawWrapped(Gfx.spriteBatch, "" + GameScreen.currentNbCoup,
				Gfx.panelcrtnum.getX() + 45f, Gfx.panelcrtnum.getY()
						+ 18f, 100f, BitmapFont.HAlignment.CENTER);

		/** Affichage du nom du niveau */
		Gfx.fontLevelName.setColor(0.25f, 0.25f, 0.25f, 0.5f);
		Gfx.fontLevelName.drawWrapped(Gfx.spriteBatch, strWorld, Gfx.panelworld.getX() + 2f, Gfx.panelworld.getY()
				+ 18f + 2f, Gfx.panelworld.getWidth(), BitmapFont.HAlignment.CENTER);
		Gfx.fontLevelName.setColor(1f, 1f, 1f, 1f);
		Gfx.fontLevelName.drawWrapped(Gfx.spriteBatch, strWorld, Gfx.panelworld.getX(), Gfx.panelworld.getY()
				+ 18f, Gfx.panelworld.getWidth(), BitmapFont.HAlignment.CENTER);

		/** Affichage du record */
		Gfx.fontRecord.setColor(0.25f, 0.25f, 0.25f, 0.5f);
		Gfx.fontRecord.drawWrapped(Gfx.spriteBatch, recordStr, Gfx.panelhighscore.getX() + 45f
				+ 2f, Gfx.panelhighscore.getY() + 18f + 2f,
				100f, BitmapFont.HAlignment.CENTER);
		Gfx.fontRecord.setColor(1f, 1f, 1f, 1f);
		Gfx.fontRecord.drawWrapped(Gfx.spriteBatch, recordStr, Gfx.panelhighscore.getX() + 45f,
				Gfx.panelhighscore.getY() + 18f, 100f,
				BitmapFont.HAlignment.CENTER);

		Gfx.spriteBatch.end();

		// needTutorial goes from 0 to 1 only after a full frame has been drawn. update then opens
		// the tutorial on the next update, so the grid is visible behind it.
		if (needTutorial == 0) {
			needTutorial++;
		}
	}

	public void renderUI() {
		/** Affichage des éléments transpartent */
		Gfx.areagame.draw(Gfx.spriteBatch);
		Gfx.areaobjective.draw(Gfx.spriteBatch);
		Gfx.buttonmenu.draw(Gfx.spriteBatch);
		Gfx.panelworld.draw(Gfx.spriteBatch);
		Gfx.panelcrtnum.draw(Gfx.spriteBatch);
		Gfx.panelhighscore.draw(Gfx.spriteBatch);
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
		///////////////////////////////////// Activation des InputsProcessor //////////////////////////
		gameScreenInput = new GameScreenInput();
		Gdx.input.setInputProcessor(gameScreenInput);
		///////////////////////////////// Initialisation des variables de base ////////////////
		Gfx.casetype2.setColor(1f, 1f, 1f, 1f);
		Gfx.casetype2big.setColor(1f, 1f, 1f, 1f);
		Gfx.casetype2.setScale(1f);
		Gfx.casetype2big.setScale(1f);
		///////////////////////////////////// Positionnement des sprites ///////////////////
		Gfx.background.setPosition(0f, 0f);
		/** Mise a jour de la position des éléments de l'interface */
		initUI();
		/** Création de la grille de lumière et l'objectif */
		initGameArea(mapPlay, mapObj, maxTry);
		/** Initialisation du nombre de coups actuels joués */
		currentNbCoup = 0;

		/** Si le record n'est pas une valeur d'initialisation, on l'affiche */
		if (record == -1 || record == -2) {
			recordStr = "";
		} else {
			recordStr = "" + record;
		}
		
		// These fields are static and outlive the screen instance, so every init must reset them
		// before the level starts.
		needTutorial = 0;
		
		victoryState = 0;
		totalRebound = 0;
		
		/** Taille de la fonte du nombre de coups joués */
		Gfx.fontNbCoup.setScale(0.7f);
		/** Taille de la fonte du record */
		Gfx.fontRecord.setScale(0.7f);
		/** Taille de la fonte du nom du niveau */
		Gfx.fontLevelName.setScale(0.7f);
		/** Déblocage du traitement */
		canWork = true;
	}

	/**
	 * Déplace les élèments de l'interface
	 */
	private void initUI() {
		// The play area is centred horizontally with its top edge 80 px below Tools.HEIGHT.
		Gfx.areagame.setPosition((Tools.WIDTH - Gfx.areagame.getWidth()) / 2f, Tools.HEIGHT
				- Gfx.areagame.getHeight() - 80f);
		Gfx.areaobjective.setPosition(185f, 75f);
		Gfx.buttonmenu.setPosition((Tools.WIDTH - Gfx.buttonmenu.getWidth()) / 2f, 0f);
		Gfx.panelworld.setPosition(19f, 75f);
		Gfx.panelcrtnum.setPosition(19f, 174f);
		Gfx.panelhighscore.setPosition(19f, 273f);
	}

	/**
	 * Création des cases de la grille et de l'objectif
	 * 
	 * @param init Initial map
	 * @param end End map
	 * @param max Max try
	 */
	private void initGameArea(String init, String end, int max) {
		/** Génération de la case de jeu */
		currentGameArea = init;
		// Longueur du côté du carré
		int size = (int) Math.sqrt(currentGameArea.length());
		// Position x du début de construction de la zone de jeu
		int initPosX = (int) (Gfx.areagame.getX() + Gfx.areagame.getWidth() / 2f - ((size * Gfx.casetype1big.getWidth()) + (size - 1) * 3f) / 2f);
		// Position y du début de construction de la zone de jeu
		int initPosY = (int) (Gfx.areagame.getY() + Gfx.areagame.getHeight() / 2f - ((size * Gfx.casetype1big.getHeight()) + (size - 1) * 3f) / 2f);
		// Création de la zone de jeu
		boxList = new ArrayList<ArrayList<Box>>();
		for (int i = 0; i < size; i++) {
			boxList.add(new ArrayList<Box>());
			for (int j = 0; j < size; j++) {
				// On recupere la position x de la case
				int x = (int) (initPosX + j * Gfx.casetype1big.getWidth() + j * 3);

				// On recupere la position y de la case
				int y = (int) (initPosY + i * Gfx.casetype1big.getWidth() + i * 3);
				// On recupere le type de la case selon la coordonnée
				int type = Integer.parseInt(currentGameArea.substring(size * i + j, (size * i + j) + 1));
				boxList.get(i).add(new Box(type, x, y, true));
			}
		}

		/** Génération de la case de l'objectif */
		// Position x du début de construction de l'objectif
		initPosX = (int) (Gfx.areaobjective.getX() + Gfx.areaobjective.getWidth() / 2f - ((size * Gfx.casetype1.getWidth()) + (size - 1) * 2f) / 2f);
		// Position y du début de construction de l'objectif
		initPosY = (int) (Gfx.areaobjective.getY() + Gfx.areaobjective.getHeight() / 2f - ((size * Gfx.casetype1.getHeight()) + (size - 1) * 2f) / 2f);
		// Création de l'objectif
		objectiveList = new ArrayList<ArrayList<Box>>();
		for (int i = 0; i < size; i++) {
			objectiveList.add(new ArrayList<Box>());
			for (int j = 0; j < size; j++) {
				// On recupere la position x de la case

				int x = (int) (initPosX + j * Gfx.casetype1.getWidth() + j * 2);

				// On recupere la position y de la case
				int y = (int) (initPosY + i * Gfx.casetype1.getWidth() + i * 2);
				// On recupere le type de la case selon la coordonnée
				int type = Integer.parseInt(end.substring(size * i + j, (size * i + j) + 1));

				objectiveList.get(i).add(new Box(type, x, y, false));
			}
		}
	}

	@Override
	public boolean canWork() {
		return canWork;
	}
}
