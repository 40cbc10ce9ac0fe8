package com.base.core.ads;

/**
 * Stand-in (ad SDK): told once the ad shown is over.
 */
public interface AdCompletion {
	void onComplete();
}
