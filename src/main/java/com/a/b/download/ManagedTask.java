/*
 * AsyncTask template: subclasses do blocking work in waitUntilReady on a background thread and
 * receive its Integer result in notifyCallback on the main thread.
 */
package com.a.b.download;

import android.os.AsyncTask;

/**
 * An async task used to wait for DownloadManager until it was loaded.
 *
 */
abstract class ManagedTask extends AsyncTask<Void, Void, Integer> {

    final DownloadManager manager;

    ManagedTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return waitUntilReady(params);
    }

    protected abstract Integer waitUntilReady(Void... params);

    @Override
    protected void onPostExecute(Integer ready) {
        notifyCallback(ready);
    }

    protected abstract void notifyCallback(Integer ready);
}
