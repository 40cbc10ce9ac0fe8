/*
 * Watches the interstitial session and clears the controller's reference when that session closes,
 * so canShow and isCustomAdEnabled report false afterwards.
 */
package com.app.download;

import com.base.core.ads.session.AdSession;
import com.base.core.ads.session.AdSessionListener;

class AdCloseListener implements AdSessionListener {
    final InterstitialAdController owner;

    AdCloseListener(final InterstitialAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(final AdSession adSession) {
    }

    @Override
    public void onAdClosed(final AdSession adSession) {
        // Compares by identity, so a close from a session the controller no longer holds changes
        // nothing.
        if (this.owner.adLoader == adSession) {
            this.owner.adLoader = null;
        }
    }
}
