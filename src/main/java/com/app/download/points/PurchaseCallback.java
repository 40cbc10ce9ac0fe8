/*
 * Receives a purchased item together with a provider for reading balances afterwards.
 */
package com.app.download.points;

import com.vendor.points.manager.account.wallet.PurchasedItem;

public interface PurchaseCallback {
    void onPurchased(PurchasedItem itemId, PointBalanceProvider balances);
}
