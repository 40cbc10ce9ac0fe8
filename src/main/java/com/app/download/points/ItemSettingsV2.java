package com.app.download.points;

import com.app.download.AppBase;
import com.vendor.points.manager.account.wallet.PurchasedItem;

/**
 * Applies the items obtained under point system V2 to the app.
 */
public class ItemSettingsV2 implements PurchaseCallback {
    private AppBase application;

    public ItemSettingsV2(AppBase application) {
        this.application = application;
    }

    @Override
    public void onPurchased(PurchasedItem itemId, PointBalanceProvider balances) {
        // An obtained item may be the one that hides the ads, so that answer is read again.
        application.flushAdvertisementEnabled();
    }
}
