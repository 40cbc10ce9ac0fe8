package com.app.download;

import com.common.core.ads.AdManager;

/**
 * Host listener over the app's ad manager.
 */
class AdManagerHostListener implements HostListener {

	AdManagerHostListener(AdManager adManager) {
	}
}
