/*
 * Draws one ball of the grid from the shared Gfx sprites and switches it between its two kinds.
 * The type picks the texture, and isInGame picks the 64-pixel or the 50-pixel version. render
 * needs Gfx.loadGFX to have run first.
 */
package com.brararex.game.lightonoff.object;

import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.tools.Tools;

public class Box {
	// Les différents types de case
	public final static int TYPE1 = 0;
	public final static int TYPE2 = 1;
	
	private int type;
	private int x;
	private int y;
	
	/**
	 * True selects the big sprites in render, and false selects the small ones.
	 */
	public boolean isInGame;
	
	public Box(int type, int x, int y, boolean isInGame){
		this.type = type;
		this.x = x;
		this.y = y;
		this.isInGame = isInGame;
	}
	
	/**
	 * Every box reuses the same Gfx sprite, so the sprite is moved to this box's position plus the
	 * screen offset just before each draw. An unknown type draws nothing.
	 */
	public void render(){
		if(!isInGame){
			switch(type){
			case Box.TYPE1:
				Gfx.casetype1.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
				Gfx.casetype1.draw(Gfx.spriteBatch);
				break;
			case Box.TYPE2:
				Gfx.casetype2.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
				Gfx.casetype2.draw(Gfx.spriteBatch);
				break;
			default: break;
			}
		} else {
			switch(type){
			case Box.TYPE1:
				Gfx.casetype1big.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
				Gfx.casetype1big.draw(Gfx.spriteBatch);
				break;
			case Box.TYPE2:
				Gfx.casetype2big.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
				Gfx.casetype2big.draw(Gfx.spriteBatch);
				break;
			default: break;
			}
		}
	}
	
	/**
	 * Toggles between TYPE1 and TYPE2; any other value stays as it is.
	 */
	public void changeType(){
		switch(type){
		case TYPE1:
			type = TYPE2;
			break;
		case TYPE2:
			type = TYPE1;
			break;
		default:
			break;	
		}
	}
	
	public int getType(){
		return type;
	}
	public void setType(int type){
		this.type = type;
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
}
