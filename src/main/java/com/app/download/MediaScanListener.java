/*
 * Receives the media scanner result for one finished download and logs the URI; only for downloads
 * saved to the Movies folder does it ask the service to add the video to the playlist.
 */
package com.app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.a.b.download.Download;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final DownloadService service;
    final Download download;

    MediaScanListener(final DownloadService service, final Download download) {
        this.service = service;
        this.download = download;
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        Log.d(DownloadService.TAG, "onScanCompleted: " + uri);
        if ("Movies".equals(this.download.getFolderName())) {
            this.service.addVideoToPlaylist(this.download, uri);
        }
    }
}
