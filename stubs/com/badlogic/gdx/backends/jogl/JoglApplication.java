/*
 * Replacement for libGDX's JOGL desktop backend, which no registry serves: it keeps the constructor
 * that DesktopStarter calls and hands the game on to the served LWJGL backend.
 */
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class JoglApplication extends LwjglApplication {

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		super(listener, title, width, height, useGL20);
	}
}
