/*
 * Wraps an ad completion callback as a Runnable, so display paths that take a Runnable can report
 * the ad as complete.
 */
package com.app.download;

import com.base.core.ads.AdCompletion;

class AdCompletionRunnable implements Runnable {
    final InterstitialAdController owner;
    final AdCompletion callback;

    AdCompletionRunnable(final InterstitialAdController owner, final AdCompletion adCompletion) {
        this.owner = owner;
        this.callback = adCompletion;
    }

    @Override
    public void run() {
        this.callback.onComplete();
    }
}
