package com.app.download;

import com.common.core.ads.AdManager;

/**
 * Host listener when the app has no ad manager.
 */
class EmptyHostListener implements HostListener {

	@Override
	public AdManager getAdManager() {
		return null;
	}
}
