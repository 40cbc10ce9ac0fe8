/*
 * Supplies ads for AdActivity's RectangleAdLoader: each createAd call builds a default banner from
 * BannerFactory for the owning activity.
 */
package com.app.download;

import com.a.b.dialog.BannerFactory;
import com.b.a.a.ad.Ad;
import com.b.a.a.dialog.ui.AdSource;

class AdFactory implements AdSource {

	final AdActivity activity;

	AdFactory(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public Ad createAd() {
		return BannerFactory.createDefaultBanner(this.activity);
	}

}
