package com.app.download.points;

/**
 * The item manager of the point system in use; its items are {@link Item}s.
 */
public interface ItemManagerWrapper extends ItemManager {
    /**
     * Narrows the return type, so callers get an Item without a cast.
     */
    @Override
    Item findItem(String itemId);

    /**
     * The same as {@link #findItem(String)}.
     */
    Item getItem(String itemId);
}
