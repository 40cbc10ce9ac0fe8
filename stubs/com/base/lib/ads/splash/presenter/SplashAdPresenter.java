package com.base.lib.ads.splash.presenter;

/**
 * Stand-in (ad SDK): presents the splash ad; no network has one, so it finishes at once.
 */
public class SplashAdPresenter {

	protected SplashAdPresenterListener listener;

	public SplashAdPresenter(SplashAdPresenterListener listener) {
		this.listener = listener;
	}

	public void present() {
		finish();
	}

	protected void finish() {
		if (listener != null) {
			listener.onPresentationFinished();
		}
	}
}
