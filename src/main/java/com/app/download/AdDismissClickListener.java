/*
 * Button handler for the custom ad dialog: a press reports the ad as complete through the supplied
 * callback, whichever button index is passed.
 */
package com.app.download;

import android.content.DialogInterface;

import com.base.core.ads.AdCompletion;

class AdDismissClickListener implements DialogInterface.OnClickListener {
    final AdManager manager;
    final AdCompletion callback;

    AdDismissClickListener(final AdManager manager, final AdCompletion adCompletion) {
        this.manager = manager;
        this.callback = adCompletion;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.callback.onComplete();
    }
}
