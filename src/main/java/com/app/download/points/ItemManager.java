package com.app.download.points;

/**
 * Looks up the items of the point catalogue.
 */
public interface ItemManager {
    /**
     * @param itemId the item identifier
     * @return the item, or null if the catalogue has none by that id
     */
    PointItem findItem(String itemId);
}
