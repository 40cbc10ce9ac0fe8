/*
 * Receives the id of a video once its import has completed.
 */
package com.app.playlist.importer;

public interface ImportCallback
{

    void onImported(long videoId);
}
