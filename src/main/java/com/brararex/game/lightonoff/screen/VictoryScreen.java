/*
 * Shows the end-of-level result over the game view. init merges the move count into the world's
 * saved score string and flushes it, then gives input to VictoryScreenInput. It flags one to three
 * of three stars from the level's try limit, and lays out a centred row of two or three buttons.
 * render draws the move count and the best score with a drop shadow.
 */
package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.input.VictoryScreenInput;
import com.brararex.game.lightonoff.object.Star;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class VictoryScreen implements IScreen
{
	private VictoryScreenInput input;
	private ArrayList<Star> starList;
	private GameScreen gameBg;
	int nbButton;
	
	public boolean canWork=false;
	
	public VictoryScreen(GameScreen gameBg)
	{
		super();
		this.gameBg=gameBg;
	}
	
	@Override
	public void init() 
	{
		LightOnOffApp.myRequestHandler.showAds(true);
		
		String recordStr="";
		// Scores for a world live in one slash-separated string indexed by level; when nothing is
		// stored, split returns a single empty entry.
		String recordList[]=LightOnOffApp.prefs.getString("score"+Levels.currentWorld, "").split("/");
		// An empty entry, a -1 entry or a higher stored count is replaced by the current count,
		// which is also copied to GameScreen and the matching world button; otherwise those fields
		// keep their old values.
		if(recordList[GameScreen.currentLevel].equals(""))
		{
			recordList[GameScreen.currentLevel]=String.valueOf(GameScreen.currentNbCoup);
			GameScreen.recordStr=String.valueOf(GameScreen.currentNbCoup);
			GameScreen.record=GameScreen.currentNbCoup;
			MenuWorldScreen.buttonWorldList.get(GameScreen.currentLevel).record=GameScreen.currentNbCoup;
		}
		else if(Integer.parseInt(recordList[GameScreen.currentLevel])>GameScreen.currentNbCoup||Integer.parseInt(recordList[GameScreen.currentLevel])==-1)
		{
			recordList[GameScreen.currentLevel]=String.valueOf(GameScreen.currentNbCoup);
			GameScreen.recordStr=String.valueOf(GameScreen.currentNbCoup);
			GameScreen.record=GameScreen.currentNbCoup;
			MenuWorldScreen.buttonWorldList.get(GameScreen.currentLevel).record=GameScreen.currentNbCoup;
		}
		
		// Every entry is written back followed by a slash, and -1 is appended only when no entry
		// holds it: empty storage and level 0 won in 7 give "7/-1"; level 1 then won in 5 replaces
		// that -1, giving "7/5/-1".
		boolean needNegative=true;
		for(int i=0;i<recordList.length;i++)
		{
			recordStr+=recordList[i]+"/";
			if(recordList[i].equals("-1"))
			{
				needNegative=false;
			}
			
		}
		if(needNegative)
		{
			recordStr+="-1";
		}
		LightOnOffApp.prefs.putString("score"+Levels.currentWorld,recordStr);
		LightOnOffApp.prefs.flush();
		
		input=new VictoryScreenInput();
		Gdx.input.setInputProcessor(input);
		
		Gfx.backgroundblack.setOrigin(0,0);
		Gfx.backgroundblack.setScale(Tools.WIDTH,Tools.HEIGHT);
		Gfx.backgroundblack.setPosition(0,0);
		Gfx.backgroundblack.setColor(1,1,1,0);
		
		Gfx.backgroundvictory.setPosition((Tools.WIDTH-Gfx.backgroundvictory.getWidth())/2,(Tools.HEIGHT-Gfx.backgroundvictory.getHeight())/2);
		Gfx.buttonretry.setPosition(100,(Gfx.backgroundpause.getHeight()-Gfx.buttonretry.getHeight())/2-255);		
		Gfx.buttonworldlist.setPosition(285,(Gfx.backgroundpause.getHeight()-Gfx.buttonretry.getHeight())/2-255);
		
		starList=new ArrayList<Star>();
		int nbStar;
		// With a try limit of 5, winning in 5 moves gives 3 stars, in 8 gives 2 and in 11 gives 1.
		if(GameScreen.currentNbCoup<=Levels.getMaxTry(Levels.currentWorld, GameScreen.currentLevel))
		{
			nbStar=3;
		}
		else if(GameScreen.currentNbCoup<=Levels.getMaxTry(Levels.currentWorld, GameScreen.currentLevel)*2)
		{
			nbStar=2;
		}
		else
		{
			nbStar=1;
		}
		for(int i=0;i<3;i++)
		{
			if(i<nbStar)
			{
				// Stars start 55 units in from the panel's left with 10-unit gaps; the flag is
				// true for the first nbStar of them.
				starList.add(new Star((int)(Gfx.backgroundvictory.getX()+55+Gfx.star.getWidth()*i+i*10),(int)(Gfx.backgroundvictory.getY()+20),true));
			}
			else
			{
				starList.add(new Star((int)(Gfx.backgroundvictory.getX()+55+Gfx.star.getWidth()*i+i*10),(int)(Gfx.backgroundvictory.getY()+20),false));
			}
		}
		
		Gfx.fontNbCoupVictory.setScale(0.7f);
		Gfx.fontHighScore.setScale(0.7f);
		
		// The next button is left out when currentLevel+1 equals the world's level count, which
		// makes this the world's last level.
		if(GameScreen.currentLevel+1==Levels.getMaxLevelInWorld(Levels.currentWorld))
		{
			nbButton=2;
		}
		else
		{
			nbButton=3;
		}
		int firstXButton=0;
		if(nbButton==2)
		{
			// Centres the row: screen width minus the buttons and their 20-unit gaps, halved.
			firstXButton=(int) ((Tools.WIDTH-Gfx.buttonretry.getWidth()*2-20)/2);
		}
		else
		{
			firstXButton=(int) ((Tools.WIDTH-Gfx.buttonretry.getWidth()*3-40)/2);
		}
		Gfx.buttonretry.setPosition(firstXButton,Gfx.backgroundvictory.getY()+300);
		Gfx.buttonworldlist.setPosition(firstXButton+Gfx.buttonretry.getWidth()+20,Gfx.backgroundvictory.getY()+300);
		if(nbButton==3)
		{
			Gfx.buttonnext.setPosition(firstXButton+Gfx.buttonretry.getWidth()*2+40,Gfx.backgroundvictory.getY()+300);
		}
		canWork=true;
	}

	@Override
	public void dispose() 
	{
		
	}

	@Override
	public void render()
	{
		gameBg.render();
		
		Gfx.spriteBatch.begin();

		Gfx.backgroundblack.draw(Gfx.spriteBatch);
		Gfx.backgroundvictory.draw(Gfx.spriteBatch);
		
		Gfx.buttonretry.draw(Gfx.spriteBatch);
		Gfx.buttonworldlist.draw(Gfx.spriteBatch);
		
		for(Star s:starList)
		{
			s.render();
		}
		
		// Each number is drawn twice, first in half-transparent dark grey offset by 2 units as a
		// shadow, then in white, centred in a 150-wide box.
		Gfx.fontNbCoupVictory.setColor(0.25f,0.25f,0.25f,0.5f);
		Gfx.fontNbCoupVictory.drawWrapped(Gfx.spriteBatch,String.valueOf(GameScreen.currentNbCoup),Gfx.backgroundvictory.getX()+120+2, Gfx.backgroundvictory.getY()+140+2, 150, BitmapFont.HAlignment.CENTER);
		Gfx.fontNbCoupVictory.setColor(1,1,1,1);
		Gfx.fontNbCoupVictory.drawWrapped(Gfx.spriteBatch,String.valueOf(GameScreen.currentNbCoup),Gfx.backgroundvictory.getX()+120, Gfx.backgroundvictory.getY()+140, 150, BitmapFont.HAlignment.CENTER);
		Gfx.fontHighScore.setColor(0.25f,0.25f,0.25f,0.5f);
		Gfx.fontHighScore.drawWrapped(Gfx.spriteBatch,GameScreen.recordStr,Gfx.backgroundvictory.getX()+120+2, Gfx.backgroundvictory.getY()+223+2, 150, BitmapFont.HAlignment.CENTER);
		Gfx.fontHighScore.setColor(1,1,1,1);
		Gfx.fontHighScore.drawWrapped(Gfx.spriteBatch,GameScreen.recordStr,Gfx.backgroundvictory.getX()+120, Gfx.backgroundvictory.getY()+223, 150, BitmapFont.HAlignment.CENTER);

		Gfx.buttonretry.draw(Gfx.spriteBatch);
		Gfx.buttonworldlist.draw(Gfx.spriteBatch);
		if(nbButton==3)
		{
			Gfx.buttonnext.draw(Gfx.spriteBatch);
		}
		
		Gfx.spriteBatch.end();
	}

	@Override
	public void update()
	{
		// The backdrop fades in by 0.08 per call and stops at 0.56.
		if(Gfx.backgroundblack.getColor().a<0.5f)
		{
			Gfx.backgroundblack.setColor(1,1,1, Gfx.backgroundblack.getColor().a+0.08f);
		}
	}

	@Override
	public boolean canWork() 
	{
		return canWork;
	}

}
