/*
 * Plays a timed tutorial over the game view: update counts its calls in time, capped at 900, fades
 * a black layer toward half opacity and turns hint flags on at fixed thresholds, and render draws
 * the game screen and then only the hints whose flags are set.
 */
package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Tools;

public class TutorialScreen implements IScreen
{
	private GameScreen gameBg;
	
	/**
	 * Counts update calls; the cap at 900 freezes the blink phase, and 900/30 = 30 is even, so the
	 * click arrow ends up shown steadily.
	 */
	int time=0;
	boolean drawArrowObjective=false;
	boolean drawTxtClick=false;
	boolean drawArrowClick=false;
	boolean drawTxtMaxHit=false;
	
	public boolean canWork=false;
	
	public TutorialScreen(GameScreen gameBg)
	{
		super();
		this.gameBg=gameBg;
	}
	@Override
	public void init() 
	{
		LightOnOffApp.myRequestHandler.showAds(false);
		Gfx.backgroundblack.setOrigin(0,0);
		Gfx.backgroundblack.setScale(Tools.WIDTH,Tools.HEIGHT);
		Gfx.backgroundblack.setPosition(0,0);
		Gfx.backgroundblack.setColor(1,1,1,0);
		
		Gfx.txtobjective.setPosition(30,35);
		Gfx.arrowobjective.setPosition(150,70);
		
		Gfx.txtclick.setPosition(0,320);
		Gfx.arrowclick.setPosition((Tools.WIDTH-Gfx.arrowclick.getWidth())/2,410);
		
		Gfx.txtmaxhit.setPosition((Tools.WIDTH-Gfx.txtmaxhit.getWidth())/2,710);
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
		
		Gfx.txtobjective.draw(Gfx.spriteBatch);
		if(drawArrowObjective)
		{
			Gfx.arrowobjective.draw(Gfx.spriteBatch);
		}
		if(drawTxtMaxHit)
		{
			Gfx.txtmaxhit.draw(Gfx.spriteBatch);
		}
		if(drawTxtClick)
		{
			Gfx.txtclick.draw(Gfx.spriteBatch);
		}
		if(drawArrowClick)
		{
			Gfx.arrowclick.draw(Gfx.spriteBatch);
		}
	
		Gfx.spriteBatch.end();
		
	}

	@Override
	public void update()
	{
		// Alpha climbs by 0.08 per call and stops once it passes 0.5, at 0.56 after seven calls.
		if(Gfx.backgroundblack.getColor().a<0.5f)
		{
			Gfx.backgroundblack.setColor(1,1,1, Gfx.backgroundblack.getColor().a+0.08f);
		}
		if(time<900)
		{
			time++;
		}
		if(time>=360)
		{
			drawTxtClick=true;
			if((time/30)%2==0)
			{
				drawArrowClick=true;
			}
			else
			{
				drawArrowClick=false;
			}
		}
		if(time>=200)
		{
			drawTxtMaxHit=true;
			drawArrowObjective=true;
		}
		else if(time>=50)
		{
			// Blinks with a 60-call period: for time 50 to 59, 50/30 = 1 is odd, so the arrow
			// first shows at 60, stays for 60 to 89 and hides for 90 to 119.
			if((time/30)%2==0)
			{
				drawArrowObjective=true;
			}
			else
			{
				drawArrowObjective=false;
			}
		}
	}

	@Override
	public boolean canWork() {
		return canWork;
	}

}
