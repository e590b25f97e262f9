/*
 * Draws one result star at its position shifted by the shared screen offset, picking the sprite
 * from the public isWon flag.
 */
package com.brararex.game.lightonoff.object;

import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Tools;

public class Star {
	
	private int x;
	private int y;
	
	/**
	 * Read at each render, so setting it later changes the sprite drawn.
	 */
	public boolean isWon;
	
	public Star(int x, int y, boolean isWon){
		this.x = x;
		this.y = y;
		this.isWon = isWon;
	}
	
	/**
	 * Draws a won star in colour and a missed one in black.
	 */
	public void render(){
		if(isWon){
			Gfx.star.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
			Gfx.star.draw(Gfx.spriteBatch);
		} else {
			Gfx.starblack.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
			Gfx.starblack.draw(Gfx.spriteBatch);
		}
	}
}
