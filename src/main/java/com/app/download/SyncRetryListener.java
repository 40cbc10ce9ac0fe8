/*
 * Dialog button handler that reruns the given action synchronously on the main thread on each
 * press, whichever button index arrives.
 */
package com.app.download;

import android.content.DialogInterface;

/**
 * Runs the synchronisation again.
 */
class SyncRetryListener implements DialogInterface.OnClickListener {
    final AppBase app;
    final Runnable action;

    SyncRetryListener(AppBase app, Runnable action) {
        this.app = app;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}
