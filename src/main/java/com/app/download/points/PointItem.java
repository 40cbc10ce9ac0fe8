package com.app.download.points;

/**
 * An item of the point catalogue. A price of zero or below marks a bonus worth the negated price.
 */
public interface PointItem {
    /**
     * @return the item identifier, e.g. "mclip.disad"
     */
    String getId();

    /**
     * @return the price in points
     */
    int getPrice();
}
