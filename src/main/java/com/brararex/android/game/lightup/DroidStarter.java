/*
 * Android activity that hosts the libGDX game and serves as both of its platform callbacks.
 * onCreate passes itself to LightOnOffApp twice and builds a fullscreen RelativeLayout holding the
 * game view. When adsVersion is set, the layout also holds a banner pinned to the bottom. The game
 * thread asks for the banner to be shown or hidden through showAds, which only posts a message;
 * handler then changes adView on the activity's thread. The back key opens an exit dialog on the
 * main menu; on other screens it queues a screen change on the render thread.
 */
package com.brararex.android.game.lightup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.impl.IActivityRequestHandler;
import com.brararex.game.lightonoff.impl.IAndroidFunctions;
import com.brararex.game.lightonoff.screen.AllWorldScreen;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MainScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DroidStarter extends AndroidApplication implements IAndroidFunctions, IActivityRequestHandler {

	private AdView adView;
	private RelativeLayout layout; // only used if we have ads
	/**
	 * Read in onCreate to decide whether adView is built at all; onDestroy checks it again before
	 * touching adView.
	 */
	private boolean adsVersion = true;
	/**
	 * Assigned as the last step of onCreate, once both views exist.
	 */
	public static IAndroidFunctions starter;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	// Handler to handle the "show/hide advertisement" thread safe
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The no-argument Handler binds to the looper of the thread that builds the activity,
			// so these visibility changes run there even when showAds is called from the render
			// thread.
			switch (msg.what) {
			case SHOW_ADS: {
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS: {
				// GONE takes the banner out of layout and hides it, unlike INVISIBLE, which keeps
				// its space.
				adView.setVisibility(View.GONE);
				break;
			}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app is built before initializeForView, and passing this twice fills both
		// LightOnOffApp.starter and LightOnOffApp.myRequestHandler.
		LightOnOffApp app = new LightOnOffApp(this, this);
		// Android needs requestWindowFeature before setContentView, which is why the title bar is
		// dropped before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		layout = new RelativeLayout(this);
		setContentView(layout);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useCompass = false;
		cfg.useAccelerometer = true;
		cfg.useWakelock = true;
		// initializeForView returns the game view instead of making it the content view, so the
		// banner can share the layout with it.
		View gameView = initializeForView(app, cfg);
		layout.addView(gameView);
		gameView.setKeepScreenOn(true);

		if (adsVersion) {
			// Create the adView
			adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID"); // Put in your ad unit id here

			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The banner is added after the game view, so it is drawn over the game view's bottom
			// edge.
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			// Add the adView to it
			layout.addView(adView, adParams);
			// Initiate a generic request to load it with an ad
			adView.loadAd(new AdRequest());
			adView.setVisibility(View.VISIBLE);
		}
		starter = this;
	}

	public void onBackPressed() {
		if (LightOnOffApp.screen instanceof MainScreen) { // exit yes/no
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit application").setMessage("Do you really want to quit ?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// finish leads on to onDestroy, which stops ad loading and ends the
							// process.
							DroidStarter.this.finish();
						}
					}).setNegativeButton("No", null).show();
		} else { // screens are swapped on the render thread, which draws them and owns the GL
			postRunnable(new Runnable() {
				public void run() {
					// Same three steps as the pause button in GameScreenInput. A back press on any
					// screen not tested here, such as a pause screen, does nothing.
					if (LightOnOffApp.screen instanceof GameScreen) { // pause the game
						LightOnOffApp.parent = LightOnOffApp.screen;
						LightOnOffApp.setScreen(new PauseScreen((GameScreen) LightOnOffApp.screen));
						GameScreen.isPaused = true;
					} else if (LightOnOffApp.screen instanceof AllWorldScreen) { // go back to the main menu
						LightOnOffApp.setScreen(new MainScreen());
					} else if (LightOnOffApp.screen instanceof MenuWorldScreen) { // go back to the choice of world
						LightOnOffApp.setScreen(new AllWorldScreen());
					}
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// render adds (now - oldTime) to accum, so resetting it here drops the time spent in the
		// background. Without it, a 2 s absence would add 2.0 to accum, which is 90 steps of 1/45
		// s, run at most 5 per frame over about 18 frames.
		LightOnOffApp.oldTime = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy() {
		if (adsVersion) {
			adView.stopLoading();
		}
		super.onDestroy();
		// Ending the process also discards every static field, such as LightOnOffApp.screen and
		// DroidStarter.starter, so a relaunch starts fresh.
		System.exit(0);
	}

	/**
	 * This is in the native activity, so we can call it directly. (non-Javadoc)
	 * 
	 * @see com.brararex.game.lightonoff.impl.IAndroidFunctions#openAndroidMarket()
	 */
	@Override
	public void openAndroidMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Builds a market: URI whose query searches by publisher, and lets whichever installed app
		// handles that scheme open it.
		intent.setData(Uri.parse("market://search?q=" + "pub:Sample Studio"));
		startActivity(intent);
	}

	@Override
	public void showAds(boolean show) {
		// Called from the game side; true is sent as SHOW_ADS (1) and false as HIDE_ADS (0).
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);

	}
}
