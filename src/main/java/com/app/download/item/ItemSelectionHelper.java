package com.app.download.item;

import android.app.Activity;
import android.content.Intent;

import com.app.download.SettingActivity;
import com.app.download.points.Item;
import com.app.download.points.ItemManagerWrapper;

/**
 * Reads the item the settings screen returned.
 */
public class ItemSelectionHelper {
    /**
     * @return the item named in a successful result, or null
     */
    public static Item extractSelectedItem(ItemManagerWrapper itemManager, int resultCode, Intent data) {
        // A cancelled result or a missing intent gives null without asking the item manager.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        String itemId = data.getStringExtra(SettingActivity.EXTRA_ITEM_ID);
        // An id the catalogue lacks also gives null.
        return itemId == null ? null : itemManager.findItem(itemId);
    }
}
