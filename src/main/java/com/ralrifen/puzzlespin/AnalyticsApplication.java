/*
 * Creates each Google Analytics tracker the first time it is asked for and caches it by
 * TrackerName, so later calls with the same name return the same instance.
 */
package com.ralrifen.puzzlespin;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: holds one Google Analytics tracker per name.
 */
public class AnalyticsApplication extends Application {

	public enum TrackerName {
		APP_TRACKER, GLOBAL_TRACKER
	}

	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	public synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// APP_TRACKER loads the app_tracker XML config; any other name loads global_tracker.
			trackers.put(trackerName, analytics.newTracker(trackerName == TrackerName.APP_TRACKER
					? R.xml.app_tracker : R.xml.global_tracker));
		}
		return trackers.get(trackerName);
	}
}
