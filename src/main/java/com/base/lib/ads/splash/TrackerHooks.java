package com.base.lib.ads.splash;

/**
 * Told what the user did with the splash ad.
 */
public interface TrackerHooks {
	/**
	 * These hooks are handed to the splash presenter by SplashActivityBase.onCreate.
	 */
	void onAdClicked();

	void onAdFinished();

	void onAdSkipped();
}
