package com.app.download;

/**
 * The app's ad rule, handed to the feature flags.
 */
public interface BooleanProvider {
	/**
	 * Whether ads are enabled under the app's rule.
	 */
	boolean isAdvertisementEnabled();
}
