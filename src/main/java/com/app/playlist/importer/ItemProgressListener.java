/*
 * Told by a worker which item index finished and whether it succeeded.
 */
package com.app.playlist.importer;

public interface ItemProgressListener
{

    void onItemProcessed(int index, boolean succeeded);
}
