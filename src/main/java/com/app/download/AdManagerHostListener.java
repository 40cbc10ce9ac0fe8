package com.app.download;

import com.common.core.ads.AdManager;

/**
 * Host listener when the app has an ad manager.
 */
class AdManagerHostListener implements HostListener {

	/**
	 * Used when an ad manager exists. Otherwise EmptyHostListener stands in.
	 */
	AdManagerHostListener(AdManager adManager) {
	}
}
