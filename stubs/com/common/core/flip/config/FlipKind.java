package com.common.core.flip.config;

/**
 * Stand-in (ad SDK): kinds of flip (interstitial) ads.
 */
public enum FlipKind {
	Backflip, Middleflip
}
