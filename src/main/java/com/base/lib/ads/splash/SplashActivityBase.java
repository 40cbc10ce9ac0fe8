/*
 * onCreate hands a runnable to performExtraTasksBeforeInterstitialAd, and that runnable presents
 * the splash ad with the tracker hooks. The presenter's finish callback and onFinishOrSkipTracking
 * both lead to startMainActivity, which a flag limits to one run.
 */
package com.base.lib.ads.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.lib.ads.splash.presenter.SplashAdPresenter;
import com.base.lib.ads.splash.presenter.SplashAdPresenterListener;
import com.base.lib.ads.splash.sg.SgInterstitialBuilder;
import com.base.lib.unlock.FeaturesUnlockOptions;

/**
 * Launcher screen: runs the subclass's tasks, then the splash ad, then starts the main activity and
 * finishes.
 */
public abstract class SplashActivityBase extends Activity {

	/**
	 * Read only when the onCreate runnable runs, so hooks set later never reach the presenter.
	 */
	private TrackerHooks trackerHooks;
	/**
	 * Makes startMainActivity idempotent, since the presenter callback and a tracker can both call
	 * it.
	 */
	private boolean mainActivityStarted;

	protected SplashAdPresenter buildSplashAdPresenter() {
		return new SplashAdPresenter(new SplashAdPresenterListener() {
			@Override
			public void onPresentationFinished() {
				startMainActivity();
			}
		});
	}

	protected SgInterstitialBuilder buildInterstitialAdFactory() {
		final SgInterstitialBuilder builder = new SgInterstitialBuilder();
		// The subclass hook runs before the builder is returned, so callers get it already
		// configured.
		performExtraSetupForSGInterstitial(builder);
		return builder;
	}

	protected FeaturesUnlockOptions getFeaturesUnlockRequestOptions() {
		return new FeaturesUnlockOptions();
	}

	protected String getHomeIconAppId() {
		return getPackageName();
	}

	protected abstract boolean isAdvertisementEnabled();

	protected boolean shouldPresentAdvertisement() {
		return isAdvertisementEnabled();
	}

	public void setOpenXTrackerHooks(TrackerHooks hooks) {
		trackerHooks = hooks;
	}

	protected abstract Intent newIntentToStartMainActivity();

	protected Intent newIntentToStartMainActivity(Class cls) {
		return new Intent(this, cls);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An override must call next.run(), or the splash ad is never presented and the presenter
		// never starts the main activity.
		performExtraTasksBeforeInterstitialAd(new Runnable() {
			@Override
			public void run() {
				buildSplashAdPresenter().present(trackerHooks);
			}
		});
	}

	/**
	 * A finished or skipped splash ad leads on to the main activity.
	 */
	public void onFinishOrSkipTracking() {
		startMainActivity();
	}

	protected void onStartMainActivity() {
	}

	protected void performExtraSetupForSGInterstitial(SgInterstitialBuilder builder) {
	}

	protected void performExtraTasksBeforeInterstitialAd(Runnable next) {
		next.run();
	}

	/**
	 * Runs once; later calls, e.g. from a tracker after the presenter, do nothing.
	 */
	public void startMainActivity() {
		if (mainActivityStarted) {
			return;
		}
		// Set before onStartMainActivity, so a nested call from that hook returns early.
		mainActivityStarted = true;
		onStartMainActivity();
		startActivity(newIntentToStartMainActivity());
		// Ends the splash screen, so Back from the main activity does not return to it.
		finish();
	}
}
