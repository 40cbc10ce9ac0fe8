/*
 * Keeps at most one ad preloaded from an AdSource. prepare starts a load only when no ad is held,
 * take hands out the held ad once it reports loaded, and release or releaseIfCurrent frees it. A
 * failed load is cleared by RectangleAdLoaderListener.
 */
package com.b.a.a.dialog.ui;

import android.util.Log;

import com.b.a.a.ad.Ad;
import com.b.a.a.ad.AdListener;

public class RectangleAdLoader {
    /**
     * Package-private so the listener can clear it after a failed load.
     */
    Ad currentAd;
    private AdListener listener = new RectangleAdLoaderListener(this);
    private AdSource source;

    private RectangleAdLoader() {
    }

    public RectangleAdLoader(AdSource source) {
        this.source = source;
    }

    private boolean isReady(Ad ad) {
        return (ad != null) && (ad.isLoaded());
    }

    private void destroyAd(Ad ad) {
        if (ad != null) {
            ad.release();
        }
    }

    public void prepare() {
        if (isReady(this.currentAd)) {
            Log.d("RectangleAdLoader", "prepare: loaded");
        } else if (this.currentAd != null) {
            Log.d("RectangleAdLoader", "prepare: loading");
        } else {
            this.currentAd = this.source.createAd();
            if (this.currentAd != null) {
                this.currentAd.setListener(this.listener);
                this.currentAd.load();
                Log.d("RectangleAdLoader", "prepare: load");
            }
        }
    }

    public void releaseIfCurrent(Ad ad) {
        if (ad == null) {
            return;
        }
        // An ad other than the current one is ignored and not released.
        if (ad == this.currentAd) {
            destroyAd(this.currentAd);
            this.currentAd = null;
        }
    }


    /**
     * take does not clear currentAd, so the same ad is returned again until it is released.
     */
    public Ad take() {
        if (!isReady(this.currentAd)) {
            return null;
        }
        Log.d("RectangleAdLoader", "take: taken");
        return this.currentAd;
    }

    public void release() {
        destroyAd(this.currentAd);
        this.currentAd = null;
    }
}
