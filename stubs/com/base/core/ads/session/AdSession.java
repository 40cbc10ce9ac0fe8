package com.base.core.ads.session;

import android.app.Activity;

/**
 * Stand-in (ad SDK): one interstitial ad, loaded then shown once.
 */
public interface AdSession {
	boolean isLoaded();

	void load(Activity activity, AdSessionListener listener);

	boolean show(Activity activity, AdSessionFinishListener listener);

	void release();
}
