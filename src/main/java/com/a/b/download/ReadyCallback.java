package com.a.b.download;

/**
 * A callback to let DownloadManager inform concerned of state changes.
 *
 */
public interface ReadyCallback {

    /**
     * 0 means ready, 1 means still loading, 2 means the wait was interrupted.
     */
    public void onStatus(int state);
}
