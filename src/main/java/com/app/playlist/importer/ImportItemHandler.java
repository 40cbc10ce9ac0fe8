package com.app.playlist.importer;

import android.database.Cursor;
import android.util.SparseBooleanArray;
import android.widget.ListView;

/**
 * Worker for one import run: item i is the i-th checked list position.
 */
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
    public void startItem(int i, ItemProgressListener itemprogresslistener)
    {
        // Keys come in ascending order; e.g. with rows {2, 5, 9} checked, item 1 is row 5.
        int j = checkedItems.keyAt(i);
        // This moves the adapter's own cursor.
        cursor.moveToPosition(j);
        VideoInfo videoinfo = MediaCursorHelper.toVideoInfo(cursor, columns);
        progressView.showItem(videoinfo);
        // buildSpec reads the row again using its own cached indexes.
        VideoSpecHandle videospechandle = mediaSource.buildSpec(cursor);
        VideoMediaSource videomediasource = mediaSource;
        long l = playlistId;
        ImportItemCallback importitemcallback = new ImportItemCallback(this, itemprogresslistener, i, j);
        videomediasource.importVideo(l, videospechandle, importitemcallback);
    }

    ImportItemHandler(VideoImportFragment videoimportfragment, SparseBooleanArray sparsebooleanarray, Cursor cursor1, ImportProgressDialog importprogressdialog, ColumnIndexes columnindexes, VideoMediaSource videomediasource, long l, ListView listview)
    {
        fragment = videoimportfragment;
        checkedItems = sparsebooleanarray;
        cursor = cursor1;
        progressView = importprogressdialog;
        columns = columnindexes;
        mediaSource = videomediasource;
        playlistId = l;
        listView = listview;
    }
}
