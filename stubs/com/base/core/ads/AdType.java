package com.base.core.ads;

/**
 * Stand-in (ad SDK): the kind of ad chosen for one showing.
 */
public enum AdType {
	ApplicationCustom, AppEvaluation, InterstitialAd
}
