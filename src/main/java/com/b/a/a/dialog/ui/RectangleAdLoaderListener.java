/*
 * Logs load results; on failure it clears the loader's current ad if that is the failed one, so
 * the next prepare creates a new ad, and then releases the failed ad.
 */
package com.b.a.a.dialog.ui;

import android.util.Log;

import com.b.a.a.ad.Ad;
import com.b.a.a.ad.AdListener;

class RectangleAdLoaderListener
        implements AdListener {
    final RectangleAdLoader loader;

    RectangleAdLoaderListener(RectangleAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded(Ad ad) {
        Log.d("RectangleAdLoader", "onLoaded");
    }

    @Override
    public void onFailed(Ad ad) {
        Log.d("RectangleAdLoader", "onFailed");
        if (this.loader.currentAd == ad) {
            this.loader.currentAd = null;
        }
        ad.release();
    }
}
