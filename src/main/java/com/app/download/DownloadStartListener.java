/*
 * Hooks called when a download starts and when requests are queued; the queued hook receives a
 * callback to continue after handling.
 */
package com.app.download;

import android.content.Context;

import com.a.b.download.Download;

import java.util.ArrayList;

public interface DownloadStartListener {
    void onDownloadStarted(final Context context, final Download download);

    void onDownloadsQueued(final Context context, final ArrayList requests, final Runnable callback);
}
