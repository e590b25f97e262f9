/*
 * A level button on the world menu that shows locked or open art and up to three mini stars earned
 * from a saved record. The constructor reads Levels.currentWorld to get the maximum try count, so
 * that must be set first. render shifts the button by the menu's current scroll position.
 */
package com.brararex.game.lightonoff.object;

import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.tools.Levels;
import com.brararex.game.lightonoff.tools.Tools;

public class ButtonWorld {
	
	// Les différents types de bouton
	public final static int TYPE1 = 0;
	public final static int TYPE2 = 1;
		
	private int x;
	private int y;
	
	public int record;
	private int num;
	public boolean isLock;
	public int nbStar = 0;
	public int firstXStar = 0;
	
	/**
	 * An empty record becomes -1, and records of -1 and -2 give no stars. With getMaxTry 5 for
	 * level num-1, record 4 gives 3 stars, 8 gives 2 and 11 gives 1. A non-numeric record makes
	 * parseInt throw.
	 */
	public ButtonWorld(int x, int y, int num, boolean isLock, String record){
		this.num = num;
		this.x = x;
		this.y = y;
		this.isLock = isLock;
		if(!record.equals("")){
			this.record = Integer.parseInt(record);
		} else {
			this.record = -1;
		}
		
		if(this.record != -1 && this.record != -2){
			if(this.record <= Levels.getMaxTry(Levels.currentWorld, num-1)){
				nbStar = 3;
			} else {
				if(this.record <= (Levels.getMaxTry(Levels.currentWorld, num-1)*2)){
					nbStar = 2;
				} else {
					nbStar = 1;
				}
			}
		} else {
			nbStar = 0;
		}
	}
	
	public void render(){
		
		if(this.isLock){
			Gfx.buttonworldchoicelock.setPosition(this.x+Tools.offsetX+MenuWorldScreen.currentWorldListPos, this.y+Tools.offsetY);
			Gfx.buttonworldchoicelock.draw(Gfx.spriteBatch);
		} else {	
			Gfx.buttonworldchoice.setPosition(this.x+Tools.offsetX+MenuWorldScreen.currentWorldListPos, this.y+Tools.offsetY);
			Gfx.buttonworldchoice.draw(Gfx.spriteBatch);	
		}
		
		// Stars start 2 pixels in and sit ministar's width plus 2 apart, so 20-pixel stars land at
		// +2, +24 and +46. They sit 22 pixels above the bottom of the 95-pixel button image.
		for(int i = 0; i<nbStar; i++){
			Gfx.ministar.setPosition(this.x+Tools.offsetX+2+MenuWorldScreen.currentWorldListPos+(i*Gfx.ministar.getWidth())+(i*2), this.y+Tools.offsetY+Gfx.buttonworldchoice.getHeight()-25+3);
			Gfx.ministar.draw(Gfx.spriteBatch);	
		}
		
	}
	
	/**
	 * Subtracts the deltas, so a positive diffX moves the button left.
	 */
	public void changePosition(int diffX, int diffY){
		this.x-=diffX;
		this.y-=diffY;
	}
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
