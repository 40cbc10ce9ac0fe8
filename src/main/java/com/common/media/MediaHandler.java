package com.common.media;

import android.content.Intent;

import com.a.b.download.Download;

/**
 * Opens finished downloads.
 */
public interface MediaHandler {

    /**
     * DefaultMediaHandler gives a non-null open intent exactly when this is true.
     */
    boolean canOpen(Download download);

    /**
     * The intent that opens the download, or null.
     */
    Intent getOpenIntent(Download download);

    /**
     * "install", "play", or null for any other kind of file.
     */
    String getAction(Download download);
}
