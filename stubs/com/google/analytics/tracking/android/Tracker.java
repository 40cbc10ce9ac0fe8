package com.google.analytics.tracking.android;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker: hits are dropped.
 */
public class Tracker {

	public void send(Map<String, String> params) {
	}
}
