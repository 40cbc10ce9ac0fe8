package com.inmobi.monetization;

/**
 * Stand-in for InMobi's native ad callbacks.
 */
public interface IMNativeListener {
	void onNativeRequestFailed(IMErrorCode errorCode);

	void onNativeRequestSucceeded(IMNative nativeAd);
}
