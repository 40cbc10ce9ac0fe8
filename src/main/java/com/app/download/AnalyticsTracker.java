/*
 * One process-wide instance, built by the first getInstance call, holds the tracker taken once
 * from the application object; each send is skipped while that tracker is null.
 */
package com.app.download;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sends screen views of started activities and named events through the app's Google Analytics
 * tracker.
 */
public class AnalyticsTracker {

	private static AnalyticsTracker instance;

	private Tracker tracker;

	/**
	 * The cast requires the application object to be an AppBase, otherwise construction throws
	 * ClassCastException.
	 */
	private AnalyticsTracker(Context context) {
		tracker = ((AppBase) context.getApplicationContext()).getStartedGoogleAnalyticsTracker(context);
	}

	/**
	 * Synchronized so two first callers cannot build two instances; contexts passed by later
	 * callers are ignored.
	 */
	public static synchronized AnalyticsTracker getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsTracker(context);
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		if (tracker != null) {
			tracker.send(MapBuilder.createAppView().set("&cd", activity.getClass().getName()).build());
		}
	}

	public void activityStop(Activity activity) {
	}

	public void trackEvent(String name) {
		if (tracker != null) {
			tracker.send(new MapBuilder().set("&t", "event").set("&ea", name).build());
		}
	}
}
