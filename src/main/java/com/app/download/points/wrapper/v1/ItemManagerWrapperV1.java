/*
 * Adapts the point system's V1 catalogue to the app's ItemManagerWrapper. Both lookups go through
 * findItem, so an override of findItem also changes getItem.
 */
package com.app.download.points.wrapper.v1;

import com.app.download.points.Item;
import com.app.download.points.ItemManagerWrapper;
import com.common.core.point.ItemManagerV1;

/**
 * The app's item manager on top of the point system's catalogue.
 */
public class ItemManagerWrapperV1 implements ItemManagerWrapper {
    private final ItemManagerV1 itemManager;

    public ItemManagerWrapperV1(ItemManagerV1 itemManager) {
        this.itemManager = itemManager;
    }

    @Override
    public Item findItem(String itemId) {
        // The catalogue's lookup already returns an Item, so no conversion is needed.
        return itemManager.getItem(itemId);
    }

    @Override
    public Item getItem(String itemId) {
        return findItem(itemId);
    }
}
