package com.common.core.app.flurry;

import android.content.Context;

/**
 * Stand-in for Flurry analytics: sends nothing.
 */
public class FlurryManager {

	private static FlurryManager instance = new FlurryManager();

	public static FlurryManager getInstance() {
		return instance;
	}

	public void setApiKey(String apiKey) {
	}

	public void start(Context context) {
	}
}
