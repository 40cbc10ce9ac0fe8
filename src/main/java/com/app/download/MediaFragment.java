/*
 * Overrides the history's intent hook: when the hosting activity can open media, the intent goes
 * there instead, and onDownloadOpened runs once the activity runs the given callback.
 */
package com.app.download;

import android.app.Activity;
import android.content.Intent;

import com.a.b.download.Download;
import com.a.b.download.DownloadFragment;

/**
 * Download history that lets its activity open media, when it is a MediaIntentHandler.
 */
public class MediaFragment extends DownloadFragment {

    @Override
    protected boolean shouldInterceptIntent(final Download download, final Intent intent) {
        // getActivity may return null when detached; instanceof is then false and the method
        // returns false.
        Activity activity = getActivity();
        if (!(activity instanceof MediaIntentHandler)) {
            return false;
        }
        ((MediaIntentHandler) activity).handleIntentToOpenMedia(download, intent, new Runnable() {
            @Override
            public void run() {
                onDownloadOpened(download);
            }
        });
        return true;
    }
}
