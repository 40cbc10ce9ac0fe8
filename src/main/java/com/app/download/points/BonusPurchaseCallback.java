/*
 * Passed by BonusManager.processBonus to RewardManager.receive. A successful RewardResult reports
 * the stored point item to the ItemCallback. A failed result or a null callback reports nothing.
 */
package com.app.download.points;

import com.vendor.points.manager.RewardCallback;
import com.vendor.points.manager.RewardResult;

class BonusPurchaseCallback implements RewardCallback {
    final BonusManager manager;
    final ItemCallback callback;
    final PointItem item;
    BonusPurchaseCallback(BonusManager manager, ItemCallback callback, PointItem item) {
        this.manager = manager;
        this.callback = callback;
        this.item = item;
    }
    @Override
    public void onResult(RewardResult result) {
        if (result.isSuccess() && callback != null) {
            callback.onItemReceived(item);
        }
    }
}
