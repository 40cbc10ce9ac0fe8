package com.base.core.ads.session;

/**
 * Stand-in (ad SDK): display outcome of a session.
 */
public interface AdSessionFinishListener {
	void onAdShown(AdSession session);

	void onAdFinished(AdSession session);
}
