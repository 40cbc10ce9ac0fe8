/*
 * Runnable that startLoading runs on its own thread; it opens the saved download history and
 * passes it to the manager's initialize.
 */
package com.a.b.download;

class StorageLoader implements Runnable {

    final DownloadManager manager;

    StorageLoader(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        DownloadHistory downloadHistory = DownloadHistory.open(manager.context);
        manager.initialize(downloadHistory);
    }
}
