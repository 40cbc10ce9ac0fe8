package com.base.lib.ads.splash.presenter;

import com.base.lib.ads.splash.TrackerHooks;

/**
 * Stand-in (ad SDK): presents the splash ad; no network has one, so it finishes at once and the hooks
 * hear nothing.
 */
public class SplashAdPresenter {

	protected SplashAdPresenterListener listener;

	public SplashAdPresenter(SplashAdPresenterListener listener) {
		this.listener = listener;
	}

	public void present(TrackerHooks hooks) {
		finish();
	}

	protected void finish() {
		if (listener != null) {
			listener.onPresentationFinished();
		}
	}
}
