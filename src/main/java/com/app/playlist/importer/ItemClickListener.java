/*
 * On a row tap outside selection mode, asks the host's action delegate to offer options, passing a
 * callback bound to the tapped position; while checkboxes show, taps are ignored here.
 */
package com.app.playlist.importer;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final VideoImportFragment fragment;

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if (!fragment.adapter.isCheckboxesVisible())
            fragment.getActionDelegate().onResult(new ItemChoiceCallback(this, position));
    }

    ItemClickListener(VideoImportFragment fragment)
    {
        this.fragment = fragment;
    }
}
