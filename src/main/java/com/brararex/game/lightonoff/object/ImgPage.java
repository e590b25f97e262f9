/*
 * Draws one page marker of the level list at its position shifted by the shared screen offset,
 * choosing the sprite by whether its page is the one shown.
 */
package com.brararex.game.lightonoff.object;

import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.tools.Tools;

public class ImgPage {
	
	private int x;
	private int y;
	private int page;
	
	public ImgPage(int x, int y, int page){
		this.x = x;
		this.y = y;
		this.page = page;
	}
	
	/**
	 * Draws the selected marker for the page shown in the level list, the other marker otherwise.
	 */
	public void render(){
		// Read every frame, so a page change needs no call here.
		if(page == MenuWorldScreen.currentPage){
			Gfx.pageselect.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
			Gfx.pageselect.draw(Gfx.spriteBatch);
		} else {
			Gfx.pageunselect.setPosition(this.x+Tools.offsetX, this.y+Tools.offsetY);
			Gfx.pageunselect.draw(Gfx.spriteBatch);
		}
	}
}
