/*
 * Desktop entry point. It runs the same LightOnOffApp in an 800x480 JOGL window and gives it two
 * DesktopStarter instances, so market and ad requests do nothing.
 */
package com.brararex.game.lightonoff;

import com.brararex.game.lightonoff.impl.IActivityRequestHandler;
import com.brararex.game.lightonoff.impl.IAndroidFunctions;
import com.badlogic.gdx.backends.jogl.JoglApplication;

public class DesktopStarter implements IAndroidFunctions, IActivityRequestHandler {

	public static IAndroidFunctions starter;

	public static void main(String[] args) {
		new JoglApplication(new LightOnOffApp(new DesktopStarter(), new DesktopStarter()), "TemplateApp", 800, 480, false);
	}

	@Override
	public void openAndroidMarket() {
		// Do nothing on the desktop
	}

	@Override
	public void showAds(boolean show) {
		// Do nothing on the desktop

	}
}
