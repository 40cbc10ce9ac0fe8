/*
 * Callbacks for one row's native ad request, bound to the adapter position and row view captured
 * when the request began. Failure drops the request so the row can request again on its next bind.
 * Success parses the content and, if that yields an ad, attaches it to the row, stores it on the
 * card and in the adapter's entry, then rebinds the row.
 */
package com.app.movielist;

import android.view.View;
import android.view.ViewGroup;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMNative;
import com.inmobi.monetization.IMNativeListener;

class AdLoadListener implements IMNativeListener {

    final AdCardView adCard;
    final View view;
    private final int position;
    private final MovieAndAdAdapter adapter;

    AdLoadListener(MovieAndAdAdapter adapter, AdCardView adCard, View view, int position) {
        this.adapter = adapter;
        this.adCard = adCard;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onNativeRequestFailed(IMErrorCode imErrorCode) {
        adCard.detachAd();
    }

    @Override
    public void onNativeRequestSucceeded(IMNative imNative) {
        String rawJsonAd = imNative.getContent();
        AdInfo ad = adapter.findAdInfo(rawJsonAd);
        // Unparseable content binds nothing and leaves the request held, so shouldLoadAd stays
        // false for this card.
        if (ad != null) {
            adCard.attachAdToView((ViewGroup) view);
            adCard.setAdInfo(ad);
            adapter.setAdInfoAt(position, ad);
            adapter.bindAdView(view, ad);
        }
    }
}
