/*
 * Imports the index-th checked row of a list into a playlist. The index is turned into a list
 * position through the checked array. The cursor is moved to that row, the row is shown in the
 * progress dialog and turned into a video spec, and the import starts with a callback that carries
 * both the index and the position.
 */
package com.app.playlist.importer;

import android.database.Cursor;
import android.util.SparseBooleanArray;
import android.widget.ListView;

class ImportItemHandler
    implements ImportWorker
{

    final SparseBooleanArray checkedItems;

    final Cursor cursor;

    final VideoImportFragment fragment;

    final ColumnIndexes columns;

    final VideoMediaSource mediaSource;

    final long playlistId;

    final ImportProgressDialog progressView;

    final ListView listView;

    @Override
    public void startItem(int index, ItemProgressListener progressListener)
    {
        // keyAt follows ascending key order, so with checked rows 2, 5 and 9, index 1 gives
        // position 5.
        int listPosition = checkedItems.keyAt(index);
        // Both toVideoInfo and buildSpec read the row the cursor is on, so the cursor must be
        // moved first.
        cursor.moveToPosition(listPosition);
        VideoInfo videoInfo = MediaCursorHelper.toVideoInfo(cursor, columns);
        progressView.showItem(videoInfo);
        VideoSpecHandle specHandle = mediaSource.buildSpec(cursor);
        mediaSource.importVideo(playlistId, specHandle, new ImportItemCallback(this, progressListener, index, listPosition));
    }

    ImportItemHandler(VideoImportFragment fragment, SparseBooleanArray checkedItems, Cursor cursor, ImportProgressDialog progressView, ColumnIndexes columns, VideoMediaSource mediaSource, long playlistId, ListView listView)
    {
        this.fragment = fragment;
        this.checkedItems = checkedItems;
        this.cursor = cursor;
        this.progressView = progressView;
        this.columns = columns;
        this.mediaSource = mediaSource;
        this.playlistId = playlistId;
        this.listView = listView;
    }
}
