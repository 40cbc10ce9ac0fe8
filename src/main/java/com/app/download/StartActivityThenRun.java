/*
 * Continuation used after a dialog ad: it starts the stored intent from the activity and then runs
 * the caller's runnable, in that order.
 */
package com.app.download;

import android.content.Intent;

class StartActivityThenRun implements Runnable {
    final DownloadActivity activity;
    final Intent intent;
    final Runnable runnable;

    StartActivityThenRun(final DownloadActivity activity, final Intent intent, final Runnable runnable) {
        this.activity = activity;
        this.intent = intent;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.activity.startActivity(this.intent);
        this.runnable.run();
    }
}
