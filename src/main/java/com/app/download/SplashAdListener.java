/*
 * Bridges the Bead splash presenter to SplashActivity, starting the main activity when the ad
 * presentation finishes.
 */
package com.app.download;

import com.base.lib.ads.splash.presenter.SplashAdPresenterListener;

class SplashAdListener implements SplashAdPresenterListener {

  final SplashActivity activity;

  SplashAdListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPresentationFinished() {
    activity.startMainActivity();
  }
}
