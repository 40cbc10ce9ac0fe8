/*
 * Completion handler for importing a downloaded video: when the local video manager reports the
 * new video id, that id is added to the playlist chosen when the import began, and the addition is
 * logged.
 */
package com.app.download;

import android.content.Context;
import android.util.Log;

import app.playlist.util.LocalVideoManager;
import app.playlist.util.PlaylistUtil;

class PlaylistImportListener implements LocalVideoManager.ImportCompletionHandler {
    final DownloadService service;
    final Context context;
    final long playlistId;

    PlaylistImportListener(final DownloadService service, final Context context, final long playlistId) {
        this.service = service;
        this.context = context;
        this.playlistId = playlistId;
    }

    @Override
    public void onImportComplete(final long videoId) {
        // The id is wrapped in a one-element array because addVideos takes a batch of ids.
        PlaylistUtil.addVideos(this.context, this.playlistId, new long[]{videoId});
        Log.d(DownloadService.TAG, "video #" + videoId + " is added to playlist #" + this.playlistId);
    }
}
