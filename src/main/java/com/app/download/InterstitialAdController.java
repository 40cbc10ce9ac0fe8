/*
 * Ad handler backed by one ad session. loadAd starts loading with a close listener that drops the
 * session once it closes. show tries two sources in an order set by the manager's suppression
 * flag: while ads are suppressed, the manager's optional interstitial comes first and this session
 * second; otherwise this session comes first. If neither shows, completion is reported at once; if
 * one shows, it receives the wrapped completion runnable.
 */
package com.app.download;

import android.app.Activity;

import com.base.core.ads.AdCompletion;
import com.base.core.ads.AdHandler;
import com.base.core.ads.session.AdSession;
import com.base.core.ads.session.AdSessionListener;

class InterstitialAdController implements AdHandler {
    final AdManager manager;
    private AdSessionListener closeListener;
    AdSession adLoader;

    InterstitialAdController(final AdManager manager, final AdSession adLoader) {
        this.manager = manager;
        this.closeListener = new AdCloseListener(this);
        this.adLoader = adLoader;
    }

    private boolean tryShowAd(final Activity activity, final Runnable runnable) {
        // Shows only a session that is still held and loaded; the finish listener then runs the
        // runnable that completes the caller.
        return this.adLoader != null && this.adLoader.isLoaded() && this.adLoader.show(activity, new AdFinishListener(this, runnable));
    }

    void loadAd() {
        if (this.adLoader != null) {
            this.adLoader.load(this.manager.controller.getActivity(), this.closeListener);
        }
    }

    @Override
    public void show(final AdCompletion adCompletion) {
        final Activity activity = this.manager.controller.getActivity();
        final AdCompletionRunnable adCompletionRunnable = new AdCompletionRunnable(this, adCompletion);
        if (this.manager.isAdsSuppressed()) {
            if (!this.manager.showInterstitial(activity, adCompletionRunnable) && !this.tryShowAd(activity, adCompletionRunnable)) {
                adCompletion.onComplete();
            }
            return;
        }
        if (!this.tryShowAd(activity, adCompletionRunnable) && !this.manager.showInterstitial(activity, adCompletionRunnable)) {
            adCompletion.onComplete();
        }
    }

    @Override
    public boolean canShow() {
        // Reports showable only when ads are not suppressed and the held session has loaded.
        return !this.manager.isAdsSuppressed() && this.adLoader != null && this.adLoader.isLoaded();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isCustomAdEnabled() {
        // Becomes false once the close listener has cleared the session.
        if (this.adLoader == null) {
            return false;
        }
        return true;
    }
}
