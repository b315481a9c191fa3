/*
 * Starts the libGDX game on Android and reports analytics for it. onCreate fetches two trackers
 * from the application object, builds the platform helpers and the DotSpin game, and hands the
 * game to libGDX before attaching a Google Play purchase resolver. Screen views and events are
 * sent through the global tracker. A resolver is created and installed in onCreate and again in
 * every onResume, and disposed in onStop, so purchasing is set up each time the activity returns
 * to the foreground.
 */
package com.ralrifen.puzzlespin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ralrifen.puzzlespin.DSHelpers.AnalyticsEngine;

/**
 * The Android activity hosting the game.
 */
public class AndroidLauncher extends AndroidApplication implements AnalyticsEngine {

	private static final String LOG_TAG = "Different Launcher";
	private AndroidInterfaceHelpers interfaceHelpers;	//Makes Toasts
	private Tracker tracker;
	private Tracker globalTracker;
	private AnalyticsApplication analyticsApplication;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the app's Application class to be AnalyticsApplication; any other
		// class makes it throw ClassCastException.
		AnalyticsApplication analyticsApplication = (AnalyticsApplication) getApplication();
		tracker = analyticsApplication.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
		// Obtain the shared Tracker instance.
		globalTracker = analyticsApplication.getTracker(AnalyticsApplication.TrackerName.GLOBAL_TRACKER);
		// Built here, on the main thread, so the helpers' Handler posts its toasts and dialogs to
		// the UI thread.
		interfaceHelpers = new AndroidInterfaceHelpers(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		game = new DotSpin(this, interfaceHelpers);
		initialize(game, config);
		// If not the task root and launched from the launcher, finish instead of launching again
		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			final String intentAction = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {

				Log.w(LOG_TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");

				// Returning right after finish skips the resolver setup below, so no store
				// connection is opened for an activity that is closing.
				finish();
				return;
			}
		}
		// The resolver is kept in a static field on DotSpin, so each new one replaces the previous
		// one for all users of getPlatformResolver.
		game.setPlatformResolver(new GooglePlayResolver(game));
		game.getPlatformResolver().installIAP();

	}

	public AndroidLauncher getThis ()
	{
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate; after onStop has disposed the old resolver,
		// this builds and installs a fresh one.
		game.setPlatformResolver(new GooglePlayResolver(game));
		game.getPlatformResolver().installIAP();
	}
   @Override
   public void setTrackerScreenName(String name)
   {
	   // The screen name stays set on the tracker, so the screen-view hit sent next carries it.
	   globalTracker.setScreenName(name);
	   globalTracker.send(new HitBuilders.ScreenViewBuilder().build());
   }

	@Override
	public void sendEvent(String category, String action,
			String label, long value) {
		globalTracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label)
				.setValue(value)
				.build());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// reportActivityStart here and reportActivityStop in onStop form the pair Google Analytics
		// uses to track activity visibility.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// The resolver is disposed before super.onStop, matching the fresh install in onResume.
		game.getPlatformResolver().dispose();
		super.onStop();
	}
	DotSpin game;

}
