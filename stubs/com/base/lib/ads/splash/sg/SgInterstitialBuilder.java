package com.base.lib.ads.splash.sg;

import com.base.lib.ads.interstitial.InterstitialAdFactory;

/**
 * Stand-in (ad SDK): settings for the splash interstitial factory.
 */
public class SgInterstitialBuilder {

	public SgInterstitialBuilder setAltPackageId(String packageId) {
		return this;
	}

	public InterstitialAdFactory build() {
		return new InterstitialAdFactory();
	}
}
