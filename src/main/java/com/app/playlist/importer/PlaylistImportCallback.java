package com.app.playlist.importer;

import app.playlist.util.LocalVideoManager;
import app.playlist.util.PlaylistUtil;

/**
 * Finishes an import into a playlist. Once the local video exists under videoId, it is added to
 * the target playlist. Only after that is the caller's ImportCallback told, so the playlist
 * already holds the video when the next item starts.
 */
class PlaylistImportCallback
    implements LocalVideoManager.ImportCompletionHandler
{

    final ImportCallback callback;

    final long playlistId;

    final VideoMediaSource source;

    @Override
    public void onImportComplete(long videoId)
    {
        PlaylistUtil.addVideos(source.context, playlistId, new long[] {
            videoId
        });
        callback.onImported(videoId);
    }

    PlaylistImportCallback(VideoMediaSource source, long playlistId, ImportCallback callback)
    {
        this.source = source;
        this.playlistId = playlistId;
        this.callback = callback;
    }
}
