/*
 * Shows the pause overlay on top of the game view. init parks the panel and buttons low on the
 * screen, and update slides them up 20 units per call while darkening a full-screen black layer;
 * only then does it hand input to PauseScreenInput. Once the static pauseEnd flag is raised,
 * update runs the slide in reverse and, when the menu button is back at the bottom, returns to the
 * parent screen and restores the game's input. render draws the game screen first so the overlay
 * layers sit over it.
 */
package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.PauseScreenInput;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;

public class PauseScreen implements IScreen{
	private PauseScreenInput input;
	/**
	 * Static, so every instance shares it; update resets it to false once the exit slide has
	 * finished.
	 */
	public static boolean pauseEnd=false;
	private boolean pauseBegin=true;
	public boolean canWork=false;
	private GameScreen gameBg;
	
	public PauseScreen(GameScreen gameBg)
	{
		super();
		this.gameBg=gameBg;
	}

	@Override
	public void update() 
	{
		// From the Y of 0 set by init, the menu button rises 0, 20, ... 160 in eight calls,
		// leaving the overlay alpha at 0.64; the ninth call fails the Y<150 test and ends the
		// opening.
		if(Gfx.buttonmenu.getY()<150&&pauseBegin)
		{
			Gfx.buttonmenu.setPosition(Gfx.buttonmenu.getX(),Gfx.buttonmenu.getY()+20);
			Gfx.backgroundpause.setPosition(Gfx.backgroundpause.getX(),Gfx.backgroundpause.getY()+20);
			Gfx.buttonretry.setPosition(75,Gfx.buttonretry.getY()+20);
			Gfx.buttonworldlist.setPosition(192,Gfx.buttonworldlist.getY()+20);
			Gfx.buttonsound.setPosition(309,Gfx.buttonsound.getY()+20);
			Gfx.buttonsoundlock.setPosition(309,Gfx.buttonsoundlock.getY()+20);
			
			
			Gfx.backgroundblack.setColor(1,1,1, Gfx.backgroundblack.getColor().a+0.08f);
		}
		else if(pauseBegin)
		{
			pauseBegin=false;
			// Input switches only after the slide-in, so touches during the animation go to
			// whichever processor was set before.
			Gdx.input.setInputProcessor(input);
		}
		// The exit slide takes 160 back to 0 in eight calls, with alpha dropping 0.07 each call
		// (0.64 down to 0.08 in the case above).
		if(pauseEnd&&Gfx.buttonmenu.getY()>0)
		{
			Gfx.buttonmenu.setPosition(Gfx.buttonmenu.getX(),Gfx.buttonmenu.getY()-20);
			Gfx.backgroundpause.setPosition(Gfx.backgroundpause.getX(),Gfx.backgroundpause.getY()-20);
			Gfx.buttonretry.setPosition(75,Gfx.buttonretry.getY()-20);
			Gfx.buttonworldlist.setPosition(192,Gfx.buttonworldlist.getY()-20);
			Gfx.buttonsound.setPosition(309,Gfx.buttonsound.getY()-20);
			Gfx.buttonsoundlock.setPosition(309,Gfx.buttonsoundlock.getY()-20);
			if(Gfx.backgroundblack.getColor().a>0){
				Gfx.backgroundblack.setColor(1,1,1, Gfx.backgroundblack.getColor().a-0.07f);
			}
			
			
		}
		else if(pauseEnd)
		{
			// Returns to the stored parent screen through setScreenNoInit, unpauses the game and
			// gives input back to its handler; clearing pauseEnd last stops this branch from
			// running again.
			LightOnOffApp.setScreenNoInit(LightOnOffApp.parent);
			GameScreen.isPaused=false;
			Gdx.input.setInputProcessor(GameScreen.gameScreenInput);
			pauseEnd=false;
		}
	}

	@Override
	public void render() 
	{
		gameBg.render();
		
		Gfx.spriteBatch.begin();

		Gfx.backgroundblack.draw(Gfx.spriteBatch);
		Gfx.backgroundpause.draw(Gfx.spriteBatch);
		Gfx.buttonmenu.draw(Gfx.spriteBatch);
		Gfx.buttonretry.draw(Gfx.spriteBatch);
		Gfx.buttonworldlist.draw(Gfx.spriteBatch);
		
		// Only one of the sound and sound-lock sprites is drawn; both sit at X 309, so they look
		// like one button that changes.
		if(Tools.soundEnabled)
		{
			Gfx.buttonsound.draw(Gfx.spriteBatch);
		}
		else
		{
			Gfx.buttonsoundlock.draw(Gfx.spriteBatch);
		}
		
		Gfx.spriteBatch.end();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void init() 
	{
		LightOnOffApp.myRequestHandler.showAds(true);
		input=new PauseScreenInput();
		
		Gfx.backgroundblack.setOrigin(0,0);
		Gfx.backgroundblack.setScale(Tools.WIDTH,Tools.HEIGHT);
		Gfx.backgroundblack.setPosition(0,0);
		Gfx.backgroundblack.setColor(1,1,1,0);
		
		// Panel and buttons start low on the screen; the slide-in adds 160 to each of their Y
		// positions.
		Gfx.backgroundpause.setPosition(0,-349);
		Gfx.buttonmenu.setPosition((Tools.WIDTH-Gfx.buttonmenu.getWidth())/2,0);
		Gfx.buttonretry.setPosition(75,(Gfx.backgroundpause.getHeight()-Gfx.buttonretry.getHeight())/2-255);
		
		Gfx.buttonworldlist.setPosition(192,(Gfx.backgroundpause.getHeight()-Gfx.buttonretry.getHeight())/2-255);
		Gfx.buttonsound.setPosition(309,(Gfx.backgroundpause.getHeight()-Gfx.buttonretry.getHeight())/2-255);
		Gfx.buttonsoundlock.setPosition(309,(Gfx.backgroundpause.getHeight()-Gfx.buttonretry.getHeight())/2-255);
		canWork=true;
	}

	@Override
	public boolean canWork() 
	{
		return canWork;
	}

}
