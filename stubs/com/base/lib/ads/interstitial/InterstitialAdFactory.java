package com.base.lib.ads.interstitial;

/**
 * Stand-in (ad SDK): makes the splash interstitials; its network has no ad to give.
 */
public class InterstitialAdFactory {
}
