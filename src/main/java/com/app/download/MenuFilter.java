/*
 * Answers whether a menu action id should be shown as enabled.
 */
package com.app.download;

public interface MenuFilter {
    boolean isEnabled(int actionId);
}
