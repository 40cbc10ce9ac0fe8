/*
 * Acts on the option chosen for a tapped row: index 0 opens the video at the stored position,
 * index 1 imports that row, and any other index does nothing.
 */
package com.app.playlist.importer;

import com.a.b.dialog.IndexCallback;

class ItemChoiceCallback
    implements IndexCallback
{

    final ItemClickListener listener;

    final int position;

    @Override
    public void onIndex(int index)
    {
        if (index == 0)
            listener.fragment.openVideo(position);
        else
        if (index == 1)
        {
            listener.fragment.importItem(position);
            return;
        }
    }

    ItemChoiceCallback(ItemClickListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }
}
