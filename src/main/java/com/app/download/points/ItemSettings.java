package com.app.download.points;

import android.content.Context;

import com.common.core.point.ItemManagerFactory;

/**
 * The app's point catalogue: the bonuses (negative prices) and the items bought with points.
 */
public class ItemSettings {
    private Context context;

    public ItemSettings(Context context) {
        this.context = context;
    }

    /**
     * Puts every item of the catalogue into the given item manager.
     */
    public void setItemManager(ItemManagerFactory itemManager) {
        // Negative prices are bonuses, so -10 grants 10 points. "mclip.disad" must match
        // SettingActivity's hide-ad id.
        Item[] items = {
                new Item("mclip.innate", 0),
                new Item("mclip.launch", -10),
                new Item("gen.bonus.twitter", -20),
                new Item("gen.bonus.facebook", -20),
                new Item("mclip.disad", 300),
        };
        for (Item item : items) {
            itemManager.putItem(item.getId(), item);
        }
    }
}
