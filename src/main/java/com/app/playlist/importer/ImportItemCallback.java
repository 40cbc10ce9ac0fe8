/*
 * Finishes one item of an import run. It reports the item's index within the checked set as
 * succeeded, which lets the task move on, and then unchecks that row in the list using its cursor
 * position.
 */
package com.app.playlist.importer;

class ImportItemCallback
    implements ImportCallback
{

    final ItemProgressListener callback;

    final ImportItemHandler handler;

    final int listPosition;

    final int position;

    @Override
    public void onImported(long videoId)
    {
        callback.onItemProcessed(position, true);
        handler.listView.setItemChecked(listPosition, false);
    }

    ImportItemCallback(ImportItemHandler handler, ItemProgressListener callback, int position, int listPosition)
    {
        this.handler = handler;
        this.callback = callback;
        this.position = position;
        this.listPosition = listPosition;
    }
}
