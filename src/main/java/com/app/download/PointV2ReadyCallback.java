/*
 * Ends point-system v2 setup when the purchase started by PointV2SetupCallback reports back; the
 * result is ignored and setup counts as complete.
 */
package com.app.download;

import com.app.download.points.PurchaseResult;
import com.app.download.points.ResultCallback;

class PointV2ReadyCallback implements ResultCallback {

  final PointV2SetupCallback setupCallback;

  PointV2ReadyCallback(PointV2SetupCallback setupCallback) {
    this.setupCallback = setupCallback;
  }

  @Override
  public void onResult(PurchaseResult purchaseResult) {
    setupCallback.onSetupComplete(true);
  }
}
