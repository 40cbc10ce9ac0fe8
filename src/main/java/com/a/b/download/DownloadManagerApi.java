package com.a.b.download;

/**
 * What a Download reports to its manager, always on the main thread.
 */
public interface DownloadManagerApi {

    void downloadDidChangeStatus(Download download);

    /**
     * Despite its name, sent for each progress tick of a running download.
     */
    void downloadWasRemoved(Download download);
}
