/*
 * Connects the fragment's media-store loader to its adapter. onCreateLoader asks the media source
 * for a cursor loader. A loaded cursor replaces the adapter's cursor and enables the selection
 * button when it has rows. A reset clears the cursor and disables the button. The adapter is
 * skipped while it is null.
 */
package com.app.playlist.importer;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

class VideoLoaderCallbacks
    implements LoaderManager.LoaderCallbacks
{

    final VideoImportFragment fragment;

    public void onCursorLoaded(Loader loader, Cursor cursor)
    {
        if (fragment.adapter != null)
        {
            fragment.adapter.changeCursor(cursor);
            boolean hasRows;
            if (fragment.adapter.getCount() > 0)
                hasRows = true;
            else
                hasRows = false;
            fragment.updateSelectionButton(hasRows);
        }
        // Hides the activity's indeterminate progress indicator once loading finishes, whether or
        // not the adapter exists.
        fragment.getSherlockActivity().setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args)
    {
        return fragment.getMediaSource().createLoader(fragment.getActivity());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        onCursorLoaded(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader)
    {
        if (fragment.adapter != null)
            fragment.adapter.swapCursor(null);
        fragment.updateSelectionButton(false);
    }

    VideoLoaderCallbacks(VideoImportFragment fragment)
    {
        this.fragment = fragment;
    }
}
