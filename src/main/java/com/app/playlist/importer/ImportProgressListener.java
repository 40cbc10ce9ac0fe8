/*
 * Advances an ImportTask when a worker reports an item. Unless the task was cancelled, it counts
 * the item, notifies the listener and starts the next item; the success flag is not checked.
 */
package com.app.playlist.importer;

class ImportProgressListener
    implements ItemProgressListener
{

    final ImportTask task;

    @Override
    public void onItemProcessed(int index, boolean succeeded)
    {
        if (task.cancelled)
        {
            return;
        } else
        {
            task.completed = 1 + task.completed;
            task.listener.onItemFinished();
            task.processNext();
            return;
        }
    }

    ImportProgressListener(ImportTask task)
    {
        this.task = task;
    }
}
