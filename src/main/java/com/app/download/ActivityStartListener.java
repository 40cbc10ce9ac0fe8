/*
 * Forwards download-manager readiness to the activity: when the status callback reports state 0,
 * the activity's ready handler runs, and every other state is ignored.
 */
package com.app.download;

import com.a.b.download.ReadyCallback;

class ActivityStartListener implements ReadyCallback {
    final DownloadActivity activity;

    ActivityStartListener(final DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(final int state) {
        switch (state) {
            case 0:
                this.activity.onDownloadManagerReady();
            default:
        }
    }
}
