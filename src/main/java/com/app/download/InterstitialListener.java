package com.app.download;

import com.app.download.points.BonusManager;
import com.app.download.points.ItemCallback;
import com.app.download.points.PointItem;

/**
 * Shows the received dialog only on market builds; otherwise the item is ignored.
 */
class InterstitialListener implements ItemCallback {

    final ActivityAdPresenter presenter;
    final BonusManager dialog;
    InterstitialListener(ActivityAdPresenter presenter_, BonusManager dialog){
        presenter = presenter_;
        this.dialog = dialog;
    }

    @Override
    public void onItemReceived(PointItem item) {
        if (!FeatureFlags.getInstance().isMarketBuild()) {
            return;
        }
        this.dialog.showReceivedDialog(presenter.activity);
    }
}
