package com.brararex.game.lightonoff.impl;

/**
 * Used by the Libgdx game to request methods from the native android Activity.
 */
public interface IAndroidFunctions {

	/**
	 * Opens the store search; the desktop launcher does nothing.
	 */
	void openAndroidMarket();

}
