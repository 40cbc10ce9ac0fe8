package com.app.download;

import android.content.Intent;

import com.a.b.download.Download;

/**
 * Implemented by an activity that opens media itself; runs the given task once it has.
 */
public interface MediaIntentHandler {
    /**
     * MediaFragment marks the download opened only when after runs.
     */
    void handleIntentToOpenMedia(Download download, Intent intent, Runnable after);
}
