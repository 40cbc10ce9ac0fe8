package com.app.download;

/**
 * An activity that can go back to its top screen.
 */
public interface NavigationHost {
    /**
     * Leaves any deeper screen and shows the activity's top one.
     */
    void goTop();
}
