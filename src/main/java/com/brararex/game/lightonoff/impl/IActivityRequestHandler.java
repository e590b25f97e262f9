package com.brararex.game.lightonoff.impl;

/**
 * Used by the Libgdx game to request methods on the native android Activity.
 */
public interface IActivityRequestHandler {

	/**
	 * true shows the ad banner, false hides it.
	 */
	void showAds(boolean b);
}
