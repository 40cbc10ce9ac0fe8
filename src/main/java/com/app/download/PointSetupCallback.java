/*
 * Continues SplashActivity's in-app-billing setup once the point manager has fetched a user id. An
 * empty or null uid sends the error to the activity's blocking error dialog. Otherwise the uid is
 * stored in the point manager's UidStore and in the BillingManager, and purchases are then pulled.
 * The same follow-up Runnable is passed along on either path.
 */
package com.app.download;

import android.text.TextUtils;
import android.util.Log;

import com.common.core.billing.iab.BillingManager;
import com.common.core.point.PointManagerV1;
import com.base.lib.points.UidCallback;

class PointSetupCallback implements UidCallback {

  final SplashActivity activity;
  final Runnable runnable;
  final PointManagerV1 pointManager;
  final BillingManager billingManager;

  PointSetupCallback(SplashActivity activity,
      Runnable runnable,
      PointManagerV1 pointManager,
      BillingManager billingManager) {
    this.activity = activity;
    this.runnable = runnable;
    this.pointManager = pointManager;
    this.billingManager = billingManager;
  }

  @Override
  public void onUidRetrieved(String uid, String error) {
    if (TextUtils.isEmpty(uid)) {
      Log.w("SplashActivity", "unable to retrieve the uid: " + error);
      activity.onPointManagerSetupError(error, runnable);

    } else {
      // Both managers get the uid before the pull starts.
      pointManager.getUidStore().setUid(uid);
      billingManager.setUid(uid);
      activity.pullPurchases(pointManager, runnable);
    }
  }
}
