/*
 * Decides which ad to show and what runs after it. showAd stores a continuation and asks the
 * controller to show an ad; if nothing is shown, the continuation runs at once. AdListenerAdapter,
 * given to the controller, answers its queries for the ad mode through pickAdType and for the
 * prepared handler through consumePendingAd, and runs the stored continuation when the ad closes.
 * Interstitial sessions are prepared only while ads are enabled.
 */
package com.app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.app.plusone.PlusOneController;
import com.ui.resources.LayoutIds;
import com.base.core.ads.AdCompletion;
import com.base.core.ads.AdController;
import com.base.core.ads.AdDialogStrings;
import com.base.core.ads.AdHandler;
import com.base.core.ads.AdHostCallbacks;
import com.base.core.ads.AdType;
import com.b.a.a.bead.BeadAds;
import com.base.core.ads.session.AdHost;

public class AdManager {
    /**
     * Continuation for the ad being shown; set by showCustomAd and cleared either by the adapter
     * on close or by showCustomAd when nothing was shown.
     */
    Runnable pendingRunnable;
    private String adId;
    AdController controller;
    private boolean adsEnabled;
    PlusOneController plusOneController;
    private boolean adsSuppressed;
    /**
     * Handler prepared by pickAdType for the chosen ad kind; consumePendingAd returns it once and
     * resets it to null.
     */
    private AdHandler pendingAd;

    public AdManager(final AdHost adHost, final AdHostCallbacks adHostCallbacks, final String adId) {
        this.adId = adId;
        final AdListenerAdapter adListenerAdapter = new AdListenerAdapter(this, adHostCallbacks);
        // Without a host, the controller is built from the listener alone; otherwise the host is
        // passed as well.
        if (adHost == null) {
            this.controller = new AdController(adListenerAdapter);
        } else {
            this.controller = new AdController(adHost, adListenerAdapter);
        }
    }

    /**
     * Builds a non-cancelable dialog from the plus-one layout whose neutral button, labeled from
     * the controller's strings, completes the ad flow; the caller is responsible for showing it.
     */
    AlertDialog createAdDialog(final AdCompletion adCompletion) {
        final AdDialogStrings strings = this.controller.getDialogStrings();
        final Activity activity = this.controller.getActivity();
        final View view = LayoutInflater.from(activity).inflate(LayoutIds.element_google_plus_one, null, false);
        return new AlertDialog.Builder(activity).setCancelable(false).setView(view).setNeutralButton(strings.neutralLabel, new AdDismissClickListener(this, adCompletion)).create();
    }

    final boolean showInterstitial(final Activity activity, final Runnable runnable) {
        // While ads are disabled, this returns false without calling BeadAds; otherwise the result
        // says whether the optional ad for this id was shown.
        return this.adsEnabled && BeadAds.getOptionalManager().showOptionalAd(this.adId, activity, runnable);
    }

    private boolean showCustomAd(final Activity activity, final Runnable runnable) {
        // The continuation is stored before showing so the close callback can find it, and it is
        // cleared again when nothing was shown so that showAd runs it directly instead.
        this.pendingRunnable = runnable;
        final boolean shown = this.controller.showAd();
        if (!shown) {
            this.pendingRunnable = null;
        }
        return shown;
    }

    private boolean isAdsEnabled() {
        return this.adsEnabled;
    }

    private boolean isPlusOneAvailable() {
        return this.plusOneController != null && this.plusOneController.hasUrl() && this.plusOneController.isConnected();
    }

    final AdType pickAdType() {
        float customShare = 0.25f;
        float evaluationShare = 0.0f;
        final boolean plusOneAvailable = this.isPlusOneAvailable();
        final boolean evaluationAvailable = this.controller.canEvaluateApp();
        // Shares of the random range as custom, evaluation, interstitial: both available gives
        // 0.25, 0.25, 0.5; evaluation only gives 0, 0.5, 0.5; plus-one only gives 0.25, 0, 0.75;
        // neither gives everything to interstitial.
        if (plusOneAvailable && evaluationAvailable) {
            evaluationShare = 0.25f;
        } else if (evaluationAvailable) {
            evaluationShare = 0.5f;
            customShare = 0.0f;
        } else if (!plusOneAvailable) {
            customShare = 0.0f;
        }
        // Picks the ad kind at random, weighted by the shares above
        final double random = Math.random();
        AdType adType;
        if (random < customShare) {
            adType = AdType.ApplicationCustom;
            this.pendingAd = new CustomAdPresenter(this);
        } else if (random - customShare < evaluationShare) {
            adType = AdType.AppEvaluation;
        } else {
            adType = AdType.InterstitialAd;
        }
        // An interstitial pick is reported as ApplicationCustom, with an InterstitialAdController
        // as the pending handler whose session starts loading now; with ads disabled,
        // InterstitialAd is returned and no handler is prepared.
        if (adType == AdType.InterstitialAd && this.isAdsEnabled()) {
            adType = AdType.ApplicationCustom;
            final InterstitialAdController interstitialAdController = new InterstitialAdController(this, this.controller.getSessionFactory().createSession());
            this.pendingAd = interstitialAdController;
            interstitialAdController.loadAd();
        }
        return adType;
    }

    final AdHandler consumePendingAd() {
        final AdHandler pendingAd = this.pendingAd;
        this.pendingAd = null;
        return pendingAd;
    }

    public void showAd(final Activity activity, final Runnable runnable) {
        // When no ad was shown, the continuation runs immediately so the caller is not left
        // waiting.
        if (!this.showCustomAd(activity, runnable)) {
            runnable.run();
        }
    }

    void setPlusOneController(final PlusOneController plusOneController) {
        this.plusOneController = plusOneController;
    }

    public void setAdsSuppressed(final boolean adsSuppressed) {
        this.adsSuppressed = adsSuppressed;
    }

    public boolean isAdsSuppressed() {
        return this.adsSuppressed;
    }

    public void resumeAds() {
        if (this.controller != null) {
            this.controller.resume();
        }
    }

    public void setAdsEnabled(final boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void pauseAds() {
        if (this.controller != null) {
            this.controller.pause();
        }
    }

    public AdController getAdController() {
        return this.controller;
    }
}
