package com.app.download;

import com.common.core.ads.AdManager;

/**
 * Host listener over the app's ad manager.
 */
class AdManagerHostListener implements HostListener {
	final AdManager adManager;

	AdManagerHostListener(AdManager adManager) {
		this.adManager = adManager;
	}

	@Override
	public AdManager getAdManager() {
		return adManager;
	}
}
