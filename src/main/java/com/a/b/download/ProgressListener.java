package com.a.b.download;

/**
 * Observer of a running download's progress, called once per tick.
 */
public interface ProgressListener {
    /**
     * Invoked on each progress tick of a running download.
     */
    void onDownloadProgress(Download download);
}
