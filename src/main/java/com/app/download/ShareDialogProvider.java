/*
 * Supplies a custom share handler that MenuController shows instead of its default share text.
 */
package com.app.download;

public interface ShareDialogProvider {
    ShareIntentHandler createShareHandler();
}
