package com.app.playlist.importer;

/**
 * Must report item index to the listener exactly once; without that call the task never advances.
 */
public interface ImportWorker
{

    void startItem(int index, ItemProgressListener progressListener);
}
