package com.app.download.points;

import android.view.View;

/**
 * The click listener for the share buttons.
 */
class ShareButtonClickListener implements View.OnClickListener {
    /** The callback to forward the action to. */
    final ShareButtonCallback callback;
    /** The item, which contains the information on the button to click. */
    final ShareButtonHolder item;
    /**
     * The owner is kept but not used by the click handler.
     */
    final ShareBonusDialogBuilder owner;
    /**
     * Constructor.
     * @param callback
     * {@link ShareButtonCallback}
     * the callback to forward the clicks to.
     * @param item
     * {@link ShareButtonHolder}
     * The share button holder, containing the information for
     * the service to share with.
     */
    ShareButtonClickListener(ShareBonusDialogBuilder owner, ShareButtonCallback callback, ShareButtonHolder item) {
        this.owner = owner;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Without a presenter the builder hands a null callback, and a click does nothing.
        if (callback != null) {
            callback.onShareClicked(item);
        }
    }
}
