package com.base.lib.ads.splash.presenter;

/**
 * Stand-in (ad SDK): told when the splash ad is over or there was none.
 */
public interface SplashAdPresenterListener {
	void onPresentationFinished();
}
