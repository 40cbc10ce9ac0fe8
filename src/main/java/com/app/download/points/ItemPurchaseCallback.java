/*
 * Used by checkItemBonus. When the bonus item is consumed with a success result, it passes that
 * item to the caller's ItemCallback. Any result where isSuccess is false, or a null callback,
 * produces no call.
 */
package com.app.download.points;

class ItemPurchaseCallback implements ResultCallback {
    final BonusManager manager;
    final ItemCallback callback;
    final PointItem item;
    ItemPurchaseCallback(BonusManager manager, ItemCallback callback, PointItem item) {
        this.manager = manager;
        this.callback = callback;
        this.item = item;
    }
    @Override
    public void onResult(PurchaseResult result) {
        if (result.isSuccess() && callback != null) {
            callback.onItemReceived(item);
        }
    }
}
