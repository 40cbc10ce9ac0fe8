package com.app.playlist.importer;

/**
 * Must report item i to the listener exactly once; without that call the task never advances.
 */
public interface ImportWorker
{

    void startItem(int i, ItemProgressListener itemprogresslistener);
}
