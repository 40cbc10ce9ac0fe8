package com.app.download.points;

/**
 * Access to the user's point balance and to consumable items. Results of refresh and consume
 * arrive through the callback.
 */
public interface PointManager {
    
    /**
     * Returns the current user's points data.
     * @return the points data
     */
    long getPoints();
    
    /**
     * Refreshes the point data.
     * @param callback called on result
     */
    void refreshPoints(ResultCallback callback);
    
    /**
     * Consume/Obtain item.
     * @param item the item to consume
     * @param callback called on result
     */
    void consumeItem(PointItem item, ResultCallback callback);

    /**
     * Purchase item.
     * @param item the item to purchase
     * @param callback called on result
     */
    void purchase(PointItem item, ResultCallback callback);

    /**
     * Checks whether the current points cover the price of the item.
     * @param item the item definition
     * @return true if affordable
     */
    boolean canAfford(PointItem item);

    /**
     * Checks whether the specified item is available.
     * @param item the item definition
     * @return true if available
     */
    boolean isItemAvailable(PointItem item);
    
    /**
     * Checks for the existence of the specified item.
     * @param itemId the item identifier
     * @return true if item exists
     */
    boolean hasItem(String itemId);
}
