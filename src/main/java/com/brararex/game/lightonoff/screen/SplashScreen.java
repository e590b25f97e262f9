/*
 * Shows a white splash whose header grows from scale 0 by 0.01 per update. Once the scale passes
 * 1, after about a hundred updates, every update calls the graphics and sound loaders until
 * Gfx.isLoad is set. It then switches to a new MainScreen and stores the switch time in
 * LightOnOffApp.oldTime.
 */
package com.brararex.game.lightonoff.screen;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IScreen;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.res.Sfx;
import com.brararex.game.lightonoff.tools.Tools;

public class SplashScreen implements IScreen
{
	private boolean headerIsGrowing=false;
	private boolean canWork=false;
	
	@Override
	public void init()
	{
		LightOnOffApp.myRequestHandler.showAds(false);
		// canWork stays false while the sprites are set up and is raised only at the end of init.
		canWork=false;
		Gfx.backgroundwhite.setOrigin(0,0);
		Gfx.backgroundwhite.setScale(Tools.WIDTH,Tools.HEIGHT);
		Gfx.backgroundwhite.setPosition(0,0);
		
		Gfx.header.setPosition((Tools.WIDTH-Gfx.header.getWidth())/2,(Tools.HEIGHT-Gfx.header.getHeight())/2);
		Gfx.header.setScale(0);
		Gfx.logosplash.setPosition(0,750);
		
		// Sound is on when no saved preference exists.
		Tools.soundEnabled = LightOnOffApp.prefs.getBoolean("sound", true);
		
		canWork=true;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render() 
	{
		Gfx.spriteBatch.begin();

		Gfx.backgroundwhite.draw(Gfx.spriteBatch);
		Gfx.header.draw(Gfx.spriteBatch);
		Gfx.logosplash.draw(Gfx.spriteBatch);
		
		Gfx.spriteBatch.end();
		
	}

	@Override
	public void update()
	{
		if(Gfx.header.getScaleX()<=1.0f)
		{
			
			Gfx.header.setScale(Gfx.header.getScaleX()+0.01f);
			
		}
		else
		{
			Gfx.loadGFX();
			Sfx.load();
		}
		if(Gfx.isLoad)
		{
			LightOnOffApp.setScreen(new MainScreen());
			LightOnOffApp.oldTime=System.currentTimeMillis();
		}
	}

	@Override
	public boolean canWork() 
	{
		return canWork;
	}
	
}
