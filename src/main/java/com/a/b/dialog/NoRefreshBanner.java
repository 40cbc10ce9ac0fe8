/*
 * MoPub banner ad that switches off auto-refresh each time a banner loads, then passes the load on
 * to the base class.
 */
package com.a.b.dialog;

import android.content.Context;

import com.lib.common.ads.mopub.MoPubBannerAd;
import com.mopub.mobileads.MoPubView;

public class NoRefreshBanner extends MoPubBannerAd {

    public NoRefreshBanner(Context context, String unitId) {
        super(context, unitId);
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        banner.setAutorefreshEnabled(false);
        super.onBannerLoaded(banner);
    }
}
