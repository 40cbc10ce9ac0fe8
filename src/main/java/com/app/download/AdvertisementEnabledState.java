package com.app.download;

/**
 * The cached answer of AppBase.isAdvertisementEnabled_default and until when it holds.
 */
class AdvertisementEnabledState {
	boolean enabled;
	/**
	 * The cached enabled value holds only until this time.
	 */
	long expiresAt;
}
