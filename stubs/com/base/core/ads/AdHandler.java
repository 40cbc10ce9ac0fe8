package com.base.core.ads;

/**
 * Stand-in (ad SDK): an ad the app has prepared for the controller to show.
 */
public interface AdHandler {
	void show(AdCompletion completion);

	boolean canShow();

	boolean isReady();

	boolean isCustomAdEnabled();
}
