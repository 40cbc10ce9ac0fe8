package com.app.playlist.importer;

/**
 * On success, reports progress first and then unchecks the imported row in the list.
 */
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

    ImportItemCallback(ImportItemHandler importitemhandler, ItemProgressListener itemprogresslistener, int position, int listPosition)
    {
        handler = importitemhandler;
        callback = itemprogresslistener;
        this.position = position;
        this.listPosition = listPosition;
    }
}
