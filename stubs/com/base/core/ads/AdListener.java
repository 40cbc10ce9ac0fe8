package com.base.core.ads;

import android.app.Activity;

/**
 * Stand-in (ad SDK): the controller's questions and reports to the app.
 */
public interface AdListener {
	void notifyAdShown();

	void notifyAdClosed();

	Activity getAdActivity();

	AdType getAdMode();

	AdHandler getPendingAd();
}
