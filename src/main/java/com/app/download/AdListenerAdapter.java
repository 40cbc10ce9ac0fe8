/*
 * Bridges the ad controller's listener calls to the host callbacks and the manager: shown events
 * and activity queries go to the host, while the ad mode and the pending handler come from the
 * manager.
 */
package com.app.download;

import android.app.Activity;

import com.base.core.ads.AdHandler;
import com.base.core.ads.AdHostCallbacks;
import com.base.core.ads.AdListener;
import com.base.core.ads.AdType;

class AdListenerAdapter implements AdListener {
    final AdManager manager;
    final AdHostCallbacks listener;

    AdListenerAdapter(final AdManager manager, final AdHostCallbacks listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void notifyAdShown() {
        this.listener.onAdShown();
    }

    @Override
    public void notifyAdClosed() {
        // Runs the continuation saved by showCustomAd once and clears it, so a later close cannot
        // run it again, before telling the host the ad closed.
        if (this.manager.pendingRunnable != null) {
            this.manager.pendingRunnable.run();
            this.manager.pendingRunnable = null;
        }
        this.listener.onAdClosed();
    }

    @Override
    public Activity getAdActivity() {
        return this.listener.getActivity();
    }

    @Override
    public AdType getAdMode() {
        return this.manager.pickAdType();
    }

    @Override
    public AdHandler getPendingAd() {
        return this.manager.consumePendingAd();
    }
}
