package com.app.download.points;

/**
 * The delegate to retrieve information from.
 */
public interface ItemDelegate {
    /**
     * @return The point amount available for purchasing the items.
     */
    long getPoints();
    /**
     * Called when an item is selected. If the item is null, the dialog was canceled.
     * @param item
     * {@link PointItem}
     * The item selected, or null if cancel.
     */
    void onItemSelected(PointItem item);
}
