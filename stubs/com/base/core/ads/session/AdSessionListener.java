package com.base.core.ads.session;

/**
 * Stand-in (ad SDK): load outcome of a session; closed also means it failed.
 */
public interface AdSessionListener {
	void onAdLoaded(AdSession session);

	void onAdClosed(AdSession session);
}
