/*
 * Click handler that takes no action; the alert dialog closes on the button press by itself.
 */
package com.app.download;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final DownloadActivity activity;

    NoOpDialogClickListener(final DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
