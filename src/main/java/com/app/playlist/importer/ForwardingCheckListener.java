/*
 * Relays checkbox changes to the listener held in the adapter's checkedChangeListener, reading
 * that field on every event, so a listener set later still gets events; with none set, the events
 * are dropped.
 */
package com.app.playlist.importer;

import android.widget.CompoundButton;

class ForwardingCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final ImportedVideoAdapter adapter;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (adapter.checkedChangeListener != null)
            adapter.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
    }

    ForwardingCheckListener(ImportedVideoAdapter adapter)
    {
        this.adapter = adapter;
    }
}
