/*
 * Receives the result of SplashActivity.pullPurchases. A failed pull shows the error dialog, whose
 * OK button continues later; a successful one marks the point manager Ready and runs the follow-up
 * task at once.
 */
package com.app.download;

import android.util.Log;

import com.base.lib.points.PullCallback;
import com.base.lib.points.PullResult;

class PurchaseSyncCallback implements PullCallback {

  final SplashActivity activity;
  final Runnable runnable;

  PurchaseSyncCallback(SplashActivity activity, Runnable runnable) {
    this.activity = activity;
    this.runnable = runnable;
  }

  @Override
  public void onPulled(PullResult result) {
    if (!result.isSuccess()) {
      Log.w("SplashActivity", "unable to pull points and purchases: " + result.getMessage());
      activity.onPointManagerSetupError(result.getMessage(), runnable);

    } else {
      activity.pointManagerStatus = PointManagerStatus.Ready;
      runnable.run();
    }
  }
}
