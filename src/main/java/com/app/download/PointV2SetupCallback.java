/*
 * Handles the end of point manager v2 setup for SplashActivity. On success it purchases the item
 * under a fixed key and finishes only when that purchase reports back. On failure it logs the
 * error code and finishes at once. Finishing marks the status Ready and runs the follow-up task.
 */
package com.app.download;

import android.util.Log;

class PointV2SetupCallback implements PointManagerSetupListener {

  final SplashActivity activity;
  final Runnable runnable;
  final AppBase sgApplication;

  PointV2SetupCallback(SplashActivity activity, Runnable runnable, AppBase sgApplication) {
    this.activity = activity;
    this.runnable = runnable;
    this.sgApplication = sgApplication;
  }

  /**
   * The success flag is not used; the status becomes Ready either way.
   */
  final void onSetupComplete(boolean success) {
    activity.pointManagerStatus = PointManagerStatus.Ready;
    runnable.run();
  }

  @Override
  public void onPointsUpdated() {
  }

  @Override
  public void onSetupFinished(boolean success, int errorCode) {
    if (success) {
      sgApplication.getPointManagerWrapper().purchase(
          sgApplication.getItemManagerWrapper().getItem("mclip.innate"),
          new PointV2ReadyCallback(this));

    } else {
      Log.w("SplashActivity", "ptmanager v2 setup failed: " + errorCode);
      onSetupComplete(false);
    }
  }
}
