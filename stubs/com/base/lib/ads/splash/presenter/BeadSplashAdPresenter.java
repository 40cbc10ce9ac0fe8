package com.base.lib.ads.splash.presenter;

import android.app.Activity;

import com.b.a.a.bead.BeadAds;
import com.base.lib.ads.interstitial.InterstitialAdFactory;
import com.base.lib.ads.splash.TrackerHooks;

/**
 * Stand-in (ad SDK): presents the optional bead prepared under the given slot (the interstitial
 * network has no ad); with no bead shown it finishes at once, else when the bead is closed, which the
 * hooks hear as the ad's end.
 */
public class BeadSplashAdPresenter extends SplashAdPresenter implements Runnable {

	private Activity activity;
	private String slot;
	private TrackerHooks hooks;

	public BeadSplashAdPresenter(Activity activity, InterstitialAdFactory factory, String slot,
			boolean beadFirst, SplashAdPresenterListener listener) {
		super(listener);
		this.activity = activity;
		this.slot = slot;
	}

	@Override
	public void present(TrackerHooks hooks) {
		this.hooks = hooks;
		if (!BeadAds.getOptionalManager().showOptionalAd(slot, activity, this)) {
			finish();
		}
	}

	@Override
	public void run() {
		hooks.onAdFinished();
		finish();
	}
}
