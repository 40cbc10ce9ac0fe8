/*
 * Ignores every import event; ImportTask uses it until setListener replaces it.
 */
package com.app.playlist.importer;

public class NoOpImportListener
    implements ImportListener
{

    @Override
    public void onAllFinished()
    {
    }

    @Override
    public void onItemFinished()
    {
    }

    @Override
    public void onItemStarting()
    {
    }

    public NoOpImportListener()
    {
    }
}
