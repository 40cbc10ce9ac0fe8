package com.app.download;

import com.common.core.ads.AdManager;

/**
 * What HostRegistry holds for the ad hosts: the app's ad manager, if there is one.
 */
interface HostListener {
	AdManager getAdManager();
}
