package com.brararex.game.lightonoff.impl;

/**
 * This is an interface that defines the methods (init, render, update, canWork and dispose) that should be implemented in each screen of the game.
 */
public interface IScreen {

	void init();

	void render();

	void update();

	/**
	 * Checked every frame; false skips both update and render.
	 */
	boolean canWork();

	void dispose();
}
