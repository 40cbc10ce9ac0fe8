package com.inmobi.monetization;

import android.view.ViewGroup;

/**
 * Stand-in for an InMobi native ad: the network has no ad to give, so each load fails.
 */
public class IMNative {

	private IMNativeListener listener;

	public IMNative(String propertyId, IMNativeListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails at once, while InMobi answers asynchronously.
	 */
	public void loadAd() {
		listener.onNativeRequestFailed(IMErrorCode.NO_FILL);
	}

	public String getContent() {
		return null;
	}

	public void attachToView(ViewGroup view) {
	}

	public void detachFromView() {
	}
}
