package com.a.b.download;

public interface RemovalListener {
    /**
     * Invoked when a download has been removed.
     */
    void onDownloadRemoved(Download download);
}
