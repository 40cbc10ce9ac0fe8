package com.app.download;

import com.a.b.download.ReadyCallback;

class ActivityStartListener implements ReadyCallback {
    final DownloadActivity activity;

    ActivityStartListener(final DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(final int n) {
        switch (n) {
            case 0:
                this.activity.onStart1();
            default:
        }
    }
}
