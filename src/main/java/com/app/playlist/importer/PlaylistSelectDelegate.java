/*
 * Routes the playlist picked in the select dialog back to the fragment, using the dialog's target
 * request code to tell the two import paths apart. Code 0 comes from importChecked and imports
 * every checked row. Code 1 comes from importItem and imports the one row whose position was
 * stored under userData. A null playlist does nothing.
 */
package com.app.playlist.importer;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import app.playlist.entity.Playlist;
import app.playlist.fragment.dialog.GenericPlaylistSelectDialogFragment;

class PlaylistSelectDelegate
    implements GenericPlaylistSelectDialogFragment.Delegate
{

    final VideoImportFragment fragment;

    @Override
    public void onSelectPlaylist(GenericPlaylistSelectDialogFragment dialog, Playlist playlist)
    {
        if (playlist != null)
        {
            int requestCode = dialog.getTargetRequestCode();
            if (requestCode == 0)
            {
                fragment.importToPlaylist(playlist.id);
            } else
            if (requestCode == 1)
            {
                Bundle bundle = dialog.getArguments();
                int position = bundle.getBundle("userData").getInt("position");
                SparseBooleanArray positions = new SparseBooleanArray(1);
                positions.put(position, true);
                fragment.importSelected(playlist.id, positions);
                return;
            }
        }
    }

    PlaylistSelectDelegate(VideoImportFragment fragment)
    {
        this.fragment = fragment;
    }
}
