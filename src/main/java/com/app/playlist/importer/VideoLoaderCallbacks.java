package com.app.playlist.importer;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

/**
 * Feeds the MediaStore cursor into the adapter and enables the selection button only when rows
 * exist.
 */
class VideoLoaderCallbacks
    implements LoaderManager.LoaderCallbacks
{

    final VideoImportFragment fragment;

    public void onCursorLoaded(Loader loader, Cursor cursor)
    {
        if (fragment.adapter != null)
        {
            // changeCursor closes the previous cursor.
            fragment.adapter.changeCursor(cursor);
            VideoImportFragment videoimportfragment = fragment;
            boolean flag;
            if (fragment.adapter.getCount() > 0)
                flag = true;
            else
                flag = false;
            videoimportfragment.updateSelectionButton(flag);
        }
        // The progress indicator is hidden even when there is no adapter.
        fragment.getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle)
    {
        return fragment.getMediaSource().createLoader(fragment.getActivity());
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj)
    {
        onCursorLoaded(loader, (Cursor)obj);
    }

    @Override
    public void onLoaderReset(Loader loader)
    {
        // swapCursor leaves the old cursor open, since the loader owns and closes it on reset.
        if (fragment.adapter != null)
            fragment.adapter.swapCursor(null);
        fragment.updateSelectionButton(false);
    }

    VideoLoaderCallbacks(VideoImportFragment videoimportfragment)
    {
        fragment = videoimportfragment;
    }
}
