/*
 * All three decisions come from the download's fields alone. canOpen needs status 4 and a saved
 * file that exists. getOpenIntent builds its intent only when canOpen passes. getAction picks a
 * verb from the MIME type.
 */
package com.common.media;

import android.content.Intent;
import android.net.Uri;

import com.a.b.download.Download;

import java.io.File;

/**
 * Opens a finished download with ACTION_VIEW on its file and MIME type.
 */
public class DefaultMediaHandler implements MediaHandler {

    @Override
    public boolean canOpen(Download download) {
        File file = download.getSavedFile();
        // The file is checked on disk on every call, so a deleted file makes the download
        // unopenable again.
        return download.getStatus() == 4 && file != null && file.exists();
    }

    @Override
    public Intent getOpenIntent(Download download) {
        if (!canOpen(download)) {
            // Callers get null instead of an intent pointing at a missing file.
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(download.getSavedFile()), download.getMimeType());
        return intent;
    }

    @Override
    public String getAction(Download download) {
        String mimeType = download.getMimeType();
        if (mimeType == null) {
            return null;
        }
        if ("application/vnd.android.package-archive".equals(mimeType)) {
            return "install";
        }
        // For example, "video/mp4" or "audio/mpeg" give "play", while "image/png" gives null.
        if (mimeType.startsWith("video/") || mimeType.startsWith("audio/")) {
            return "play";
        }
        return null;
    }
}
