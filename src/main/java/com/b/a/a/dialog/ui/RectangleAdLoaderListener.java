package com.b.a.a.dialog.ui;

import android.util.Log;

import com.b.a.a.ad.Ad;
import com.b.a.a.ad.AdListener;

/**
 * Load callbacks for the loader's ads.
 */
class RectangleAdLoaderListener
        implements AdListener {
    final RectangleAdLoader loader;

    RectangleAdLoaderListener(RectangleAdLoader paramRectangleAdLoader) {
        this.loader = paramRectangleAdLoader;
    }

    @Override
    public void onLoaded(Ad paramAd) {
        Log.d("RectangleAdLoader", "onLoaded");
    }

    @Override
    public void onFailed(Ad paramAd) {
        Log.d("RectangleAdLoader", "onFailed");
        // Clears the slot only for the current ad so the next prepare makes a fresh one.
        if (this.loader.currentAd == paramAd) {
            this.loader.currentAd = null;
        }
        // A failed ad is always released, current or not.
        paramAd.release();
    }
}
