package com.a.b.download;

import com.common.media.MediaHandler;

/**
 * Settings the download manager, its service and its screen read from the app.
 */
public interface DownloadConfig {

    /**
     * Read by the download manager, its service and its screen.
     */
    int getHistoryCapacity();

    MediaHandler getMediaHandler();

    String getUserAgent();

    boolean postsDownloadDidFinishNotification();
}
