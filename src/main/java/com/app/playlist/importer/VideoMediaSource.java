/*
 * Describes where local videos come from and how one is imported. createLoader queries the media
 * store's external video table with PROJECTION, sorted by title. buildSpec turns the current
 * cursor row into a LocalVideoManager spec wrapped in an opaque VideoSpecHandle. importVideo
 * registers that spec on the shared executor and, when registration completes, adds the video to
 * the playlist through PlaylistImportCallback.
 */
package com.app.playlist.importer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import app.playlist.util.LocalVideoManager;

import com.a.b.download.TaskExecutor;

public class VideoMediaSource
{
    /**
     * Holds the same ten column names that bindColumns looks up, so every index it binds is found
     * in loaded cursors.
     */
    private static String PROJECTION[] = (new String[] {
        "_id", "_data", "mime_type", "title", "artist", "duration", "_size", "resolution", "date_added", "date_modified"
    });
    /**
     * Column indexes for the last cursor seen; they are rebound when a different cursor arrives.
     */
    private CursorHolder cursorHolder;
    Context context;

    private VideoMediaSource()
    {
    }

    public VideoMediaSource(Context context)
    {
        this.context = context;
    }

    private CursorHolder wrapCursor(Cursor cursor)
    {
        CursorHolder holder = new CursorHolder();
        holder.cursor = cursor;
        MediaCursorHelper.bindColumns(holder, cursor);
        return holder;
    }

    public Loader createLoader(Context context)
    {
        return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getProjection(), null, null, "title");
    }

    public VideoSpecHandle buildSpec(Cursor cursor)
    {
        LocalVideoManager.VideoSpec spec;
        VideoSpecHolder holder;
        // The check is by identity, so indexes are bound once per cursor and reused across the
        // items of one import run.
        if (cursorHolder == null || cursorHolder.cursor != cursor)
            cursorHolder = wrapCursor(cursor);
        VideoInfo videoInfo = MediaCursorHelper.toVideoInfo(cursor, cursorHolder);
        // Duration is divided by 1000, turning milliseconds into whole seconds, so 90500 becomes
        // 90.
        spec = LocalVideoManager.getInstance().newVideo(videoInfo.file, videoInfo.mimeType).filesize(videoInfo.size).title(videoInfo.title).authorName(videoInfo.artist).dimension(videoInfo.width, videoInfo.height).duration((int)(videoInfo.duration / 1000L)).dateAdded(videoInfo.dateAdded).dateModified(videoInfo.dateModified);
        if (videoInfo.file == null)
            spec.mediaUri(videoInfo.uri);
        holder = new VideoSpecHolder();
        holder.spec = spec;
        return holder;
    }

    public void importVideo(long playlistId, VideoSpecHandle specHandle, ImportCallback callback)
    {
        // Rejects a playlist id of 0 or less. The handle must come from buildSpec, because it is
        // cast to VideoSpecHolder.
        if (playlistId <= 0L)
        {
            throw new IllegalArgumentException("playlistId must be >0");
        } else
        {
            ((VideoSpecHolder)specHandle).spec.register(context, TaskExecutor.getInstance().getExecutor(), new PlaylistImportCallback(this, playlistId, callback));
            return;
        }
    }

    public String[] getProjection()
    {
        return PROJECTION;
    }
}
