/*
 * Runs a fixed number of items one after another through an ImportWorker. start runs the first
 * item. Each report through ImportProgressListener increments completed and calls processNext,
 * which starts the item whose index equals completed or, once completed reaches total, reports
 * onAllFinished. cancel stops later items but does not interrupt the one in progress.
 */
package com.app.playlist.importer;

public class ImportTask
{
    private int total;

    int completed;

    private boolean started;

    private ImportWorker worker;

    boolean cancelled;

    ImportListener listener = new NoOpImportListener();

    private void runItem(int index, ItemProgressListener progressListener)
    {
        worker.startItem(index, progressListener);
    }

    public int getCompleted()
    {
        return completed;
    }

    public int getTotal()
    {
        return total;
    }

    public ImportTask(int total, ImportWorker worker)
    {
        this.total = total;
        this.worker = worker;
    }


    public void setListener(ImportListener listener)
    {
        this.listener = listener;
    }

    /**
     * A task can start only once; a second call throws IllegalStateException.
     */
    public void start()
    {
        if (started)
        {
            throw new IllegalStateException("already started");
        } else
        {
            started = true;
            processNext();
            return;
        }
    }

    public void cancel()
    {
        cancelled = true;
    }

    /**
     * With total 0, the first call goes straight to onAllFinished without starting an item.
     */
    protected void processNext()
    {
        if (!cancelled)
        {
            if (completed >= total)
            {
                listener.onAllFinished();
                return;
            }
            listener.onItemStarting();
            runItem(getCompleted(), new ImportProgressListener(this));
        }
    }
}
