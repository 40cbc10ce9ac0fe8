package com.app.playlist.importer;

/**
 * Told about ImportTask progress: before an item starts, after it finishes, and once the whole run
 * is done.
 */
public interface ImportListener
{

    void onAllFinished();

    void onItemFinished();

    void onItemStarting();
}
