/*
 * Stand-in for the ad network's banner size, which no registry serves.
 */
package com.google.ads;

public class AdSize {

	/**
	 * BANNER carries no width or height here, unlike the library's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
