package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the MoPub banner view: the network has no ad to give, so each load fails.
 */
public class MoPubView extends FrameLayout {

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner);
	}

	/**
	 * Set only by a test's own call, to make later loads fill.
	 */
	public static boolean fill;

	private BannerAdListener listener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void setAutorefreshEnabled(boolean enabled) {
	}

	/**
	 * Answers before returning, while MoPub's loadAd is asynchronous.
	 */
	public void loadAd() {
		if (listener == null) {
			return;
		}
		if (fill) {
			listener.onBannerLoaded(this);
		} else {
			listener.onBannerFailed(this);
		}
	}

	public void destroy() {
		listener = null;
	}
}
