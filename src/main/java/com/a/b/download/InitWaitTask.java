/*
 * Waits in the background for the manager's started flag, returning 0 once it is set or 2 if
 * interrupted; the result is passed to a ReadyCallback.
 */
package com.a.b.download;

class InitWaitTask extends ManagedTask {

    final DownloadManager monitor;
    final ReadyCallback callback;

    /**
     * whenReady passes the same manager as both arguments, so the flag is read and waited on
     * through one object.
     */
    InitWaitTask(DownloadManager manager, DownloadManager monitor, ReadyCallback callback) {
        super(manager);
        this.monitor = monitor;
        this.callback = callback;
    }

    @Override
    protected Integer waitUntilReady(Void... params) {
        do {
            // The flag is checked again after every wakeup while holding the monitor, so a wakeup
            // before started is set only leads to another wait.
            synchronized (monitor) {
                boolean isReady = manager.started;
                if (!isReady) {
                    try {
                        // the manager calls notifyAll() on itself once it is started
                        monitor.wait();
                    } catch (InterruptedException e) {
                        return 2;
                    }
                } else {
                    return 0;
                }
            }
        } while (true);
    }

    @Override
    protected void notifyCallback(Integer status) {
        callback.onStatus(status);
    }
}
