/*
 * Recomputes the fragment's selection state on any checkbox change; the new value is ignored
 * because the fragment rereads the list's checked positions.
 */
package com.app.playlist.importer;

import android.widget.CompoundButton;

class CheckChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final VideoImportFragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        fragment.updateSelectionState();
    }

    CheckChangeListener(VideoImportFragment fragment)
    {
        this.fragment = fragment;
    }
}
