package com.jirbo.adcolony;

import android.app.Activity;

/**
 * Stand-in (AdColony video ads): configuring, pausing and resuming do nothing; it has no ads, so
 * no video is watched and the reward listeners are never called.
 */
public class AdColony {
	public static void configure(Activity activity, String settings, String appId, String[] zoneIds) {
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
	}
}
