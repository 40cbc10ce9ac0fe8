/*
 * Maps a tap on a list row to the item at that position and hands it to the fragment's delegate as
 * the selection.
 */
package com.app.download.points;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PointItemsDialogFragment fragment;
    final List items;

    ItemClickListener(PointItemsDialogFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // The list must keep the adapter's order, or a tap selects the wrong item. The raw List
        // needs this cast.
        PointItem item = (PointItem)items.get(position);
        fragment.getDelegate().onItemSelected(item);
    }
}
