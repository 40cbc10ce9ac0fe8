package com.app.download.points;

import com.common.ads.points.client.api.PointRequestCallback;
import com.common.ads.points.client.api.PointResponse;
import com.vendor.points.manager.account.wallet.PurchasedItem;

/**
 * Passes each change of the V2 wallet on: an obtained item to the purchase callback with the
 * balances, and the change of points to the setup listener.
 */
class WalletListener implements PointRequestCallback {
    final PointSetup setup;
    final PurchaseCallback purchaseCallback;

    WalletListener(PointSetup setup, PurchaseCallback purchaseCallback) {
        this.setup = setup;
        this.purchaseCallback = purchaseCallback;
    }

    @Override
    public void onResponse(PointResponse response) {
        // A response without an item id only changes the points; no purchase is reported.
        if (response.getItemId() != null) {
            purchaseCallback.onPurchased(new PurchasedItem(response.getItemId()),
                    new PointBalanceProvider(setup.application));
        }
        // Called for every response, after any purchase callback, so the setup listener always
        // hears of it.
        setup.listener.onPointsUpdated();
    }
}
