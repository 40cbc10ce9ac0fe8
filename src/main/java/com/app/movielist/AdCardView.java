/*
 * A list-row layout that holds at most one native ad request and keeps the parsed ad it received.
 * loadAd starts a request only when none is held. attachAdToView needs a prior loadAd. detachAd
 * drops the request, so a later load can start.
 */
package com.app.movielist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.inmobi.monetization.IMNative;
import com.inmobi.monetization.IMNativeListener;

public class AdCardView extends LinearLayout {

    private IMNative nativeAd;
    private boolean adAttached;
    private AdInfo adInfo;

    public AdCardView(Context context) {
        super(context);
    }

    public AdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void attachAdToView(ViewGroup container) {
        // nativeAd is dereferenced without a check, so this must follow a loadAd whose request is
        // still held.
        nativeAd.attachToView(container);
        adAttached = true;
    }

    public void detachAd() {
        // Detaches from the view only if attached, then drops the request either way.
        if (nativeAd != null) {
            if (adAttached) {
                nativeAd.detachFromView();
                adAttached = false;
            }
            nativeAd = null;
        }
    }

    AdInfo getAdInfo() {
        return adInfo;
    }

    boolean hasAdInfo() {
        return getAdInfo() != null;
    }

    /**
     * Returns true only when a new request was created; while a request is held it does nothing
     * and returns false.
     */
    public boolean loadAd(String propertyId, IMNativeListener listener) {
        boolean shouldLoad = false;
        if (nativeAd == null) {
            shouldLoad = true;
            nativeAd = new IMNative(propertyId, listener);
            nativeAd.loadAd();
        }
        return shouldLoad;
    }

    void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * True only while the card has neither stored ad info nor a pending or held request.
     */
    boolean shouldLoadAd() {
        return getAdInfo() == null
            && nativeAd == null;
    }
}
