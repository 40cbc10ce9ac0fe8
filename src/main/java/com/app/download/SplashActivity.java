/*
 * Splash screen that picks its ad presenter, sets up billing or points before the interstitial,
 * and then starts the home or browser activity. SplashActivityBase calls into the overrides here.
 * performExtraTasksBeforeInterstitialAd chooses in-app billing, point system v2 or neither, and
 * each path ends by running the given task. On the setup paths this happens through callback
 * objects that set pointManagerStatus and may show the blocking error dialog first. A non-empty
 * alternate package id from resources replaces the unlock options, the home-icon app id and the
 * interstitial package id.
 */
package com.app.download;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ui.resources.StringIds;
import com.b.a.a.bead.BeadAds;
import com.base.lib.ads.interstitial.InterstitialAdFactory;
import com.base.lib.ads.splash.SplashActivityBase;
import com.base.lib.ads.splash.presenter.BeadSplashAdPresenter;
import com.base.lib.ads.splash.presenter.SplashAdPresenter;
import com.base.lib.ads.splash.sg.SgInterstitialBuilder;
import com.common.core.billing.iab.BillingManager;
import com.common.core.point.PeriodicKicker;
import com.common.core.point.PointManager;
import com.common.core.point.PointManagerV1;
import com.base.lib.startup.PrimaryStartupTask;
import com.base.lib.startup.SecondaryStartupTask;
import com.base.lib.startup.StartupTasks;
import com.base.lib.unlock.FeaturesUnlockOptions;

public class SplashActivity extends SplashActivityBase {

  private static final String TAG = "SplashActivity";

  private FeaturesUnlockOptions featuresUnlockOptions;
  /**
   * Package-private so the setup callbacks can write it; stays null until
   * performExtraTasksBeforeInterstitialAd runs.
   */
  PointManagerStatus pointManagerStatus;

  private Class getMainActivityClass() {
    Class klass;

    // The application's flag picks MovieHomeActivity, otherwise BrowserActivity; both pass through
    // resolveActivityClass.
    if (getSGApplication().shouldUseSillyTopActivity()) {
      klass = BaseActivity.resolveActivityClass(MovieHomeActivity.class);
    } else {
      klass = BaseActivity.resolveActivityClass(BrowserActivity.class);
    }

    return klass;
  }

  private AppBase getSGApplication() {
    return (AppBase) getApplication();
  }

  final void onPointManagerSetupError(String error, Runnable nextTask) {
    // Not cancelable, so OK is the only way on; its listener marks the status Ready and runs
    // nextTask, and startup waits until then.
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setMessage("Point Manager Error: " + error)
        .setCancelable(false)
        .setPositiveButton(StringIds.ok, new SetupErrorClickListener(this, nextTask))
        .create();
    dialog.show();
  }

  final void pullPurchases(PointManager pointManager, Runnable nextTask) {
    // PurchaseSyncCallback either runs nextTask or shows the error dialog with it.
    pointManager.pull(new PurchaseSyncCallback(this, nextTask));
  }

  @Override
  protected SplashAdPresenter buildSplashAdPresenter() {
    SplashAdPresenter presenter;

    // Bead leads only when ads should show and Bead is enabled for the locale; beadFirst comes
    // from the Backflip priority, and SplashAdListener starts the main activity when the
    // presentation finishes.
    if (shouldPresentAdvertisement() && getSGApplication().isBeadEnabledForCurrentLocale()) {
      boolean beadFirst = getSGApplication().hasBeadHigherPriority(FlipAction.Backflip);
      InterstitialAdFactory factory = super.buildInterstitialAdFactory().build();
      presenter = new BeadSplashAdPresenter(
          this, factory, "splash", beadFirst, new SplashAdListener(this));

    } else {
      presenter = super.buildSplashAdPresenter();
    }

    return presenter;
  }

  public String getAltPackageId() {
    String packageId = getString(com.ui.resources.StringIds.alt_package_id);
    // An empty resource string becomes null, so callers can test with == null.
    return TextUtils.isEmpty(packageId) ? null : packageId;
  }

  @Override
  protected FeaturesUnlockOptions getFeaturesUnlockRequestOptions() {
    FeaturesUnlockOptions options;

    // Options are cached only when an alt id is set; without one, the base options are fetched
    // again on each call.
    if (featuresUnlockOptions != null) {
      options = featuresUnlockOptions;

    } else {
      String altPackageId = getAltPackageId();

      if (TextUtils.isEmpty(altPackageId)) {
        options = super.getFeaturesUnlockRequestOptions();
      } else {
        featuresUnlockOptions = new FeaturesUnlockOptions().setAltPackageId(altPackageId);
        options = featuresUnlockOptions;
      }
    }

    return options;
  }

  @Override
  protected String getHomeIconAppId() {
    String id = getAltPackageId();
    // Relies on getAltPackageId returning null rather than an empty string.
    if (id == null) {
      id = super.getHomeIconAppId();
    }

    return id;
  }

  @Override
  protected boolean isAdvertisementEnabled() {
    return getSGApplication().isAdvertisementEnabled();
  }

  @Override
  protected Intent newIntentToStartMainActivity() {
    return newIntentToStartMainActivity(getMainActivityClass());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The optional Bead splash ad is requested ahead of the base class's onCreate, and only while
    // ads are enabled.
    if (isAdvertisementEnabled()) {
      BeadAds.getOptionalManager().requestOptionalAd(
          "splash", this, getString(com.ui.resources.StringIds.bead_sid_splash));
    }

    // Hooks are installed before super.onCreate; SplashTrackingListener sends ad events to the
    // tracker and then to this activity.
    SplashAdTracker delegate = new SplashAdTracker(this);
    setOpenXTrackerHooks(new SplashTrackingListener(this, delegate));

    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onStartMainActivity() {
    AppBase application = getSGApplication();

    // The kicker is used only with in-app billing and may be null; it is scheduled and then kicked
    // once.
    if (application.shouldSupportInAppBilling()) {
      PeriodicKicker checker = getSGApplication().getPeriodicKickerForDownloadCumulatives();
      if (checker != null) {
        checker.schedule();
        checker.kick();
      }
    }

    // Primary and secondary startup tasks are queued in that order.
    StartupTasks.getInstance().add(new PrimaryStartupTask());
    StartupTasks.getInstance().add(new SecondaryStartupTask());

    application.performExtraSetupForVideoSources();
  }

  @Override
  protected void performExtraSetupForSGInterstitial(SgInterstitialBuilder factory) {
    String packageId = getAltPackageId();
    // Only a non-empty alt id is set on the builder.
    if (!TextUtils.isEmpty(packageId)) {
      factory.setAltPackageId(packageId);
    }
  }

  @Override
  protected void performExtraTasksBeforeInterstitialAd(Runnable nextTask) {
    // In-app billing takes precedence over point system v2; with neither, the status is Unused and
    // nextTask runs at once.
    if (getSGApplication().shouldSupportInAppBilling()) {
      setupForIAP(nextTask);

    } else if (getSGApplication().shouldSupportPointSystemV2()) {
      setupForPointv2(nextTask);

    } else {
      pointManagerStatus = PointManagerStatus.Unused;
      nextTask.run();
    }
  }

  protected void setupForIAP(Runnable nextTask) {
    // Stays NotReady until a callback marks it Ready.
    pointManagerStatus = PointManagerStatus.NotReady;

    AppBase application = getSGApplication();
    BillingManager manager = application.getBillingManager();

    // BillingManager setup starts only if it is not set up yet; the point setup below does not
    // wait for it.
    if (!manager.isSetup()) {
      manager.setup(new BillingSetupTask(this, manager));
    }

    PointManagerV1 pointManager = (PointManagerV1) application.getPointManagerV1();
    // The chain goes on in PointSetupCallback: uid, then pullPurchases, then PurchaseSyncCallback.
    pointManager.setup(getSGApplication().getGoogleAccount(),
        new PointSetupCallback(this, nextTask, pointManager, manager));
  }

  protected void setupForPointv2(Runnable nextTask) {
    pointManagerStatus = PointManagerStatus.NotReady;

    AppBase application = getSGApplication();
    // PointV2SetupCallback marks Ready and runs nextTask once setup, including its follow-up
    // purchase, ends.
    application.setupPointManagerV2(new PointV2SetupCallback(this, nextTask, application));
  }
}
