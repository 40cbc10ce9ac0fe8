/*
 * Receives the launch bonus result and shows the received dialog on the presenter's activity
 * through the same BonusManager, but only in market builds. The item itself is not inspected.
 */
package com.app.download;

import com.app.download.points.BonusManager;
import com.app.download.points.ItemCallback;
import com.app.download.points.PointItem;

class LaunchBonusListener implements ItemCallback {

    final ActivityAdPresenter presenter;
    final BonusManager bonusManager;
    LaunchBonusListener(ActivityAdPresenter presenter_, BonusManager bonusManager){
        presenter = presenter_;
        this.bonusManager = bonusManager;
    }

    @Override
    public void onItemReceived(PointItem item) {
        if (!FeatureFlags.getInstance().isMarketBuild()) {
            return;
        }
        this.bonusManager.showReceivedDialog(presenter.activity);
    }
}
