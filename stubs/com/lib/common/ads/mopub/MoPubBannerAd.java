package com.lib.common.ads.mopub;

import android.content.Context;
import android.view.View;

import com.b.a.a.ad.Ad;
import com.b.a.a.ad.AdListener;
import com.mopub.mobileads.MoPubView;

/**
 * Stand-in for the ad SDK's MoPub banner: an Ad over a MoPubView that reports the view's load
 * outcome to its listener.
 */
public class MoPubBannerAd implements Ad, MoPubView.BannerAdListener {

	private MoPubView view;
	private AdListener listener;
	private boolean loaded;

	public MoPubBannerAd(Context context, String unitId) {
		view = new MoPubView(context);
		view.setBannerAdListener(this);
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public void load() {
		view.loadAd();
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void release() {
		loaded = false;
		view.destroy();
	}

	@Override
	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		loaded = true;
		if (listener != null) {
			listener.onLoaded(this);
		}
	}

	@Override
	public void onBannerFailed(MoPubView banner) {
		if (listener != null) {
			listener.onFailed(this);
		}
	}
}
