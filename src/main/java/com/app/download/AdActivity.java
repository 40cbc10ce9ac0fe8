/*
 * Base activity that forwards lifecycle events to banner-ad, AdColony and analytics helpers, and
 * runs a dialog ad flow on the support fragment manager. prepareDialogAd lazily creates a
 * RectangleAdLoader fed by AdFactory. showDialogAd takes a prepared ad, stores it with the
 * caller's content and listener in the one shared DialogAdDelegate, and shows an AdDialogFragment
 * that reads that state through getDelegate. On dismiss the delegate hands the ad back through
 * releaseDialogAd, which releases it and prepares the next. Banner forwarding applies only to
 * subclasses that implement BannerAdCapable, and the loader is released in onDestroy.
 */
package com.app.download;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.a.b.dialog.IndexCallback;
import com.app.download.reward.AdColonyHelper;
import com.ui.resources.ViewIds;
import com.common.ads.banner.BannerAdManager;
import com.b.a.a.ad.Ad;
import com.b.a.a.dialog.ui.AdDialogContent;
import com.b.a.a.dialog.ui.AdDialogDelegate;
import com.b.a.a.dialog.ui.AdDialogFragment;
import com.b.a.a.dialog.ui.AdSource;
import com.b.a.a.dialog.ui.DelegateProvider;
import com.b.a.a.dialog.ui.RectangleAdLoader;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * A base activity to handle shared functionalities, such as analytics reporting.
 */
public class AdActivity extends SherlockFragmentActivity implements DelegateProvider {

	/**
	 * Creates the ads the loader prepares; each one comes from BannerFactory.createDefaultBanner
	 * for this activity.
	 */
	private AdSource dialogAdFactory = new AdFactory(this);
	/**
	 * One delegate serves every dialog ad: showDialogAd overwrites its fields each time, and
	 * getDelegate returns it to whichever fragment asks.
	 */
	private DialogAdDelegate dialogAdFragmentDelegate = new DialogAdDelegate(this);
	/**
	 * Null until prepareDialogAd runs with ads enabled, and set back to null in onDestroy;
	 * takeDialogAd treats null as no ad available.
	 */
	private RectangleAdLoader dialogAdLoader;

	private Tracker tracker;

	private void createDialogAdLoaderIfNeeded() {
		if (this.dialogAdLoader == null) {
			this.dialogAdLoader = new RectangleAdLoader(this.dialogAdFactory);
		}
	}

	private void destroyDialogAdLoader() {
		if (this.dialogAdLoader != null) {
			this.dialogAdLoader.release();
			this.dialogAdLoader = null;
		}
	}

	private RectangleAdLoader getDialogAdLoader() {
		return this.dialogAdLoader;
	}

	/**
	 * @param ad the current ad
	 */
	final void releaseDialogAd(Ad ad) {
		// Called from DialogAdDelegate.onDismiss with the ad that was shown. After it goes to
		// releaseIfCurrent, prepare is called so the loader can ready the next ad for a later
		// showDialogAd.
		this.getDialogAdLoader().releaseIfCurrent(ad);
		this.getDialogAdLoader().prepare();
	}

	private boolean shouldUseActivityBaseBanneAd() {
		// Banner lifecycle forwarding is opt-in: only subclasses that implement the
		// BannerAdCapable marker interface pass this check.
		return this instanceof BannerAdCapable;
	}

	/**
	 * Shows a dialog with ad.
	 */
	private void showDialogAd(AdDialogFragment adDialogFragment) {
		adDialogFragment.show(this.getSupportFragmentManager(), "dialogAd");
	}

	/**
	 * @return an instance of {@link Ad}; remember to call {@link #releaseDialogAd(Ad)} to release it.
	 */
	private Ad takeDialogAd() {
		Ad ad = null;
		// No loader means ads are disabled or prepareDialogAd was never called, so the result is
		// null. When the loader exists but take returns null, prepare is called so an ad may be
		// ready next time, while this call still returns null.
		if (getDialogAdLoader() != null) {
			ad = this.getDialogAdLoader().take();
			if (ad == null) {
				this.getDialogAdLoader().prepare();
			}
		}
		return ad;
	}

	protected void back() {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		// Back first unwinds fragments that presentFragment added to the back stack, and finishes
		// the activity only when that stack is empty. onBackPressed routes here, so overriding
		// back changes both paths.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		} else {
			this.finish();
		}
	}

	protected Tracker getAnalyticsTracker() {
		if (this.tracker == null) {
			// Fetched from AppBase on first use and cached; it may still be null, which
			// trackPageView checks.
			this.tracker = ((AppBase) this.getApplication()).getStartedGoogleAnalyticsTracker(this);
		}
		return this.tracker;
	}

	@Override
	public AdDialogDelegate getDelegate(AdDialogFragment dialog) {
		// Ignores the dialog argument; the fragment reads the ad, content and listener that
		// showDialogAd stored just before showing it.
		return this.dialogAdFragmentDelegate;
	}

	@Override
	public void onBackPressed() {
		this.back();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onConfigurationChanged(this, newConfig);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onCreate(this, savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onDestroy(this);
		}
		// Releases the dialog loader after the banner cleanup; a later prepareDialogAd would
		// create a new one.
		this.destroyDialogAdLoader();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onPause(this);
		}
		// AdColonyHelper.pause and resume return at once when the AdColony class cannot be loaded.
		AdColonyHelper.pause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onResume(this);
		}
		AdColonyHelper.resume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onSaveInstanceState(this, outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onStart(this);
		}
		// Activity start and stop are reported to AnalyticsTracker in matching onStart and onStop
		// calls.
		AnalyticsTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (this.shouldUseActivityBaseBanneAd()) {
			BannerAdManager.getInstance().onStop(this);
		}
		AnalyticsTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Prepares a dialog ad for showing.
	 */
	protected void prepareDialogAd() {
		// Nothing is created while advertising is disabled, which leaves dialogAdLoader null so
		// showDialogAd reports no ad.
		if (((AppBase) this.getApplication()).isAdvertisementEnabled()) {
			this.createDialogAdLoaderIfNeeded();
			this.getDialogAdLoader().prepare();
		}
	}

	protected void presentFragment(int containerViewId, Fragment fragment, boolean isAddToBackStack) {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(containerViewId, fragment);
		if (isAddToBackStack) {
			// The entry has no name, so back() removes it with a plain popBackStack.
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	protected void presentFragment(Fragment fragment) {
		// Defaults to adding to the back stack, and the next overload to the
		// ViewIds.fragmentContainer container, so presentFragment(fragment) can be undone by
		// back().
		this.presentFragment(fragment, true);
	}

	protected void presentFragment(Fragment fragment, boolean isAddToBackStack) {
		this.presentFragment(ViewIds.fragmentContainer, fragment, isAddToBackStack);
	}

	/**
	 * Shows a dialogAd with the specified ad view.
	 * @param adView dialog content to use instead of the default one; may be null.
	 * @param listener the listener will receive the index of the chosen action, or 0 if no ad is available.
	 * @see #showDialogAd(Runnable)
	 */
	public boolean showDialogAd(AdDialogContent adView, IndexCallback listener) {
		boolean shown = false;
		// With no ad the listener gets index 0 at once and false is returned; no dialog appears.
		Ad ad = this.takeDialogAd();
		if (ad == null) {
			listener.onIndex(0);
		} else {
			// The dialog's state is set on the shared delegate before the fragment is shown,
			// replacing whatever an earlier dialog left there.
			this.dialogAdFragmentDelegate.activity = this;
			this.dialogAdFragmentDelegate.currentAd = ad;
			this.dialogAdFragmentDelegate.overrideAdView = adView;
			this.dialogAdFragmentDelegate.dialogListener = listener;

			AdDialogFragment adDialogFragment = AdDialogFragment.newInstance();
			this.showDialogAd(adDialogFragment);

			shown = true;
		}
		return shown;
	}

	/**
	 * Shows a dialog ad and runs callback when closed.
	 * @param callback a callback to run after ad closes.
	 */
	public boolean showDialogAd(final Runnable callback) {
		// The wrapper runs the callback only on index 0. When no ad is available showDialogAd
		// reports 0 immediately, so the callback runs before this returns false.
		return this.showDialogAd(null, new DialogCloseCallback(this, callback));
	}

	/**
	 * Reports page view to Google Analytics.
	 * @param page page description
	 * @param ignoreThrottle not used
	 */
	public void trackPageView(String page, boolean ignoreThrottle) {
		Tracker tracker = this.getAnalyticsTracker();
		if (tracker != null) {
			// Builds an app-view hit with the page under the "&dp" key and sends it through the
			// tracker.
			tracker.send(MapBuilder.createAppView().set("&dp", page).build());
		}
	}

}
