/*
 * Forwards splash ad events to SplashAdTracker and then to SplashActivity, tracking first each
 * time. A click closes the splash activity outright, while a finished or skipped ad goes through
 * onFinishOrSkipTracking.
 */
package com.app.download;

import com.base.lib.ads.splash.TrackerHooks;

class SplashTrackingListener implements TrackerHooks {

  final SplashActivity activity;
  final SplashAdTracker adTracker;

  SplashTrackingListener(SplashActivity activity, SplashAdTracker delegate) {
    this.activity = activity;
    adTracker = delegate;
  }

  @Override
  public void onAdClicked() {
    adTracker.trackClicked();
    activity.finish();
  }

  @Override
  public void onAdFinished() {
    adTracker.trackFinished();
    activity.onFinishOrSkipTracking();
  }

  @Override
  public void onAdSkipped() {
    adTracker.trackSkipped();
    activity.onFinishOrSkipTracking();
  }
}
