/*
 * Listener passed when an interstitial session is shown. The shown event is ignored, and the
 * stored Runnable runs when the session reports it finished, which completes the caller's ad flow.
 */
package com.app.download;

import com.base.core.ads.session.AdSession;
import com.base.core.ads.session.AdSessionFinishListener;

class AdFinishListener implements AdSessionFinishListener {
    final InterstitialAdController owner;
    final Runnable callback;

    AdFinishListener(final InterstitialAdController owner, final Runnable runnable) {
        this.owner = owner;
        this.callback = runnable;
    }

    @Override
    public void onAdShown(final AdSession adSession) {
    }

    @Override
    public void onAdFinished(final AdSession adSession) {
        this.callback.run();
    }
}
