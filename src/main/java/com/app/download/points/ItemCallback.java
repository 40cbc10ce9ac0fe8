package com.app.download.points;

/**
 * Called once a bonus item has been granted.
 */
public interface ItemCallback {
    /**
     * Called when the bonus item was received.
     * @param item the point item
     */
    void onItemReceived(PointItem item);
}
