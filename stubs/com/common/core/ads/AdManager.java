package com.common.core.ads;

/**
 * Stand-in (ad SDK): takes the app's ad checks.
 */
public class AdManager {

	public void addCheck(AdCheck check) {
	}
}
