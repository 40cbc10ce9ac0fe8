package com.app.playlist.importer;

import com.a.b.dialog.IndexCallback;

/**
 * Choice 0 opens the video, 1 imports it, and any other value is ignored.
 */
class ItemChoiceCallback
    implements IndexCallback
{

    final ItemClickListener listener;

    final int position;

    @Override
    public void onIndex(int i)
    {
        if (i == 0)
            listener.fragment.openVideo(position);
        else
        if (i == 1)
        {
            listener.fragment.importItem(position);
            return;
        }
    }

    ItemChoiceCallback(ItemClickListener itemclicklistener, int i)
    {
        listener = itemclicklistener;
        position = i;
    }
}
