/*
 * Reacts to the result of a point purchase made from the settings activity. onResult always ends
 * the analytics session first. On success it flushes the application's ad flag and shows a notice
 * whose FinishActivityTask closes the activity. A pending result is treated as ads already being
 * off, a canceled one opens the point-shortage dialog, and any other failure does nothing.
 */
package com.app.download;

import android.util.Log;

import com.app.download.points.PointItem;
import com.app.download.points.PurchaseResult;
import com.app.download.points.ResultCallback;
import com.ui.resources.StringIds;
import com.base.lib.AnalyticsSession;

class AdRemovalHandler implements ResultCallback {

  final SettingActivity activity;
  private PointItem pointStore;
  private AnalyticsSession analyticsSession;

  AdRemovalHandler(SettingActivity activity,
                   PointItem pointStore,
                   AnalyticsSession analyticsSession) {
    this.activity = activity;
    this.pointStore = pointStore;
    this.analyticsSession = analyticsSession;
  }

  private AppBase getSgApplication() {
    return (AppBase) activity.getApplication();
  }

  private void disableAdvertisements() {
    // The ad flag is updated before the notice appears, so it is already current when the activity
    // closes.
    getSgApplication().flushAdvertisementEnabled();
    activity.showNotice(activity.getString(StringIds.advertisements_disabled),
        new FinishActivityTask(this));
  }

  private void handlePurchaseFailure(final PurchaseResult purchaseResult) {
    if (purchaseResult.isPending()) {
      // Only a log of the mismatch between the server and the local flag; the activity is told
      // either way.
      if (getSgApplication().isAdvertisementEnabled()) {
        Log.w("SettingActivity", "ALREADY_OWNED is returned but advertisement is still enabled.  out of sync?");
      }

      activity.onAdvertisementsAlreadyDisabled();

    } else if (purchaseResult.isCanceled()) {
      if (getSgApplication().getPointManagerWrapper().canAfford(pointStore)) {
        Log.w("SettingActivity", "locally can afford but POINT_SHORTAGE is returned.  out of sync?");
      }

      // AdRemovalCallback starts the purchase screen if the user agrees.
      getSgApplication().newAlertDialogBuilderForPointShortage(activity, null,
          new AdRemovalCallback(this)).show();

    }
  }

  @Override
  public void onResult(PurchaseResult purchaseResult) {
    analyticsSession.end();

    if (purchaseResult.isSuccess()) {
      disableAdvertisements();

    } else {
      handlePurchaseFailure(purchaseResult);
    }
  }
}
