/*
 * Drives the Android activity under Robolectric and checks its full-screen window with a banner
 * below the game view, the banner's show and hide calls, the back key on each screen, and the
 * store search. Each test builds a fresh activity in start. The back-key test also mocks GL
 * through GlStandIn, so the game and its art can be created on the test thread. Screen changes
 * asked for on the UI thread only land when nextFrame runs the activity's posted runnables, as the
 * render thread would.
 */
package com.brararex.android.game.lightup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.brararex.game.lightonoff.GlStandIn;
import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.res.Gfx;
import com.brararex.game.lightonoff.screen.AllWorldScreen;
import com.brararex.game.lightonoff.screen.GameScreen;
import com.brararex.game.lightonoff.screen.MainScreen;
import com.brararex.game.lightonoff.screen.MenuWorldScreen;
import com.brararex.game.lightonoff.screen.PauseScreen;
import com.brararex.game.lightonoff.tools.Levels;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DroidStarterTest {
	static {
		// libGDX's Android backend would load its native library as the activity class loads.
		GdxNativesLoader.disableNativesLoading = true;
	}

	private DroidStarter activity;
	private RelativeLayout layout;

	@Before
	public void start() {
		// Zeroed so the first test can see that starting the activity sets it again.
		LightOnOffApp.oldTime = 0;
		activity = Robolectric.buildActivity(DroidStarter.class).setup().get();
		// The content view's first child is the activity's layout; the tests expect the game view
		// at index 0 and the banner at index 1.
		layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startShowsFullScreenGameWithBannerAtTheBottom() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(2, layout.getChildCount());
		AdView ad = (AdView) layout.getChildAt(1);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertTrue(LightOnOffApp.oldTime > 0);
	}

	@Test
	public void showAdsHidesAndShowsTheBanner() {
		View ad = layout.getChildAt(1);
		LightOnOffApp.myRequestHandler.showAds(false);
		// Idling runs whatever the call queued on the main looper, so the visibility is read after
		// it took effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, ad.getVisibility());
		LightOnOffApp.myRequestHandler.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void backPausesGameLeavesMenusAndAsksBeforeExit() throws Exception {
		try (GlStandIn gl = new GlStandIn()) {
			// What the GL surface would do: create the game, then the splash loads the art.
			activity.getApplicationListener().create();
			Gfx.loadGFX();

			LightOnOffApp.setScreen(new AllWorldScreen());
			activity.onBackPressed();
			// The UI thread leaves the screens alone; the render thread's next frame swaps them.
			assertTrue(LightOnOffApp.screen instanceof AllWorldScreen);
			nextFrame();
			assertTrue(LightOnOffApp.screen instanceof MainScreen);

			LightOnOffApp.setScreen(new MenuWorldScreen(0));
			activity.onBackPressed();
			nextFrame();
			assertTrue(LightOnOffApp.screen instanceof AllWorldScreen);

			// Level index 1 of world 0, with -1 as the record, as RulesTest.win passes it.
			GameScreen game = new GameScreen(1, Levels.getMapPlay(0, 1), Levels.getMapObj(0, 1), Levels.getMaxTry(0, 1), -1);
			LightOnOffApp.setScreen(game);
			activity.onBackPressed();
			nextFrame();
			assertTrue(LightOnOffApp.screen instanceof PauseScreen);
			// The paused game is kept as the pause screen's parent, which is how resume can return
			// the same object.
			assertSame(game, LightOnOffApp.parent);

			LightOnOffApp.setScreen(new MainScreen());
			activity.onBackPressed();
			// On the main menu, back opens a dialog at once, with no frame needed.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Exit application", shadowOf(dialog).getTitle());
			// The negative button closes the dialog and leaves the activity running; back must
			// then open a new dialog, which the positive button answers by finishing.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(activity.isFinishing());
			activity.onBackPressed();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		}
	}

	/** Runs what the activity posted to the render thread, as libGDX does at the start of a frame. */
	@SuppressWarnings("unchecked")
	private void nextFrame() throws Exception {
		// The queue is private in AndroidApplication, so reflection reads it; the field name must
		// match the libGDX on the class path.
		Field posted = AndroidApplication.class.getDeclaredField("runnables");
		posted.setAccessible(true);
		for (Runnable runnable : (Array<Runnable>) posted.get(activity)) {
			runnable.run();
		}
		((Array<Runnable>) posted.get(activity)).clear();
	}

	@Test
	public void marketOpensThePublisherSearch() {
		LightOnOffApp.starter.openAndroidMarket();
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Sample Studio", intent.getDataString());
	}
}
