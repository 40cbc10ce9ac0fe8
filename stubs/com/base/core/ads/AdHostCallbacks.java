package com.base.core.ads;

import android.app.Activity;

/**
 * Stand-in (ad SDK): the screen that hosts the ads.
 */
public interface AdHostCallbacks {
	void onAdShown();

	void onAdClosed();

	Activity getActivity();
}
