/*
 * Default start listener: started downloads are ignored, and for queued requests the callback runs
 * immediately so queuing goes on.
 */
package com.app.download;

import android.content.Context;

import com.a.b.download.Download;

import java.util.ArrayList;

public class NoOpDownloadListener implements DownloadStartListener {
    @Override
    public void onDownloadStarted(final Context context, final Download download) {
    }

    @Override
    public void onDownloadsQueued(final Context context, final ArrayList list, final Runnable runnable) {
        runnable.run();
    }
}
