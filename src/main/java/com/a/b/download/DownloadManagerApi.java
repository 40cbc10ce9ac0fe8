package com.a.b.download;

/**
 * What a Download reports to its manager, always on the main thread.
 */
public interface DownloadManagerApi {

    /**
     * Sent when a download's status changes, on the main thread like every report.
     */
    void downloadDidChangeStatus(Download download);

    /**
     * Sent for each progress tick of a running download.
     */
    void downloadDidProgress(Download download);
}
