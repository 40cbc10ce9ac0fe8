package com.common.ads.banner;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's banner manager: no banner network fills, so nothing is placed.
 */
public class BannerAdManager {

	private static BannerAdManager instance = new BannerAdManager();

	public static BannerAdManager getInstance() {
		return instance;
	}

	public void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	public void onDestroy(Activity activity) {
	}
}
