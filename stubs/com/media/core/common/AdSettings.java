package com.media.core.common;

/**
 * Stand-in (ad SDK): evaluation and dialog settings for the ad controller; the default names no
 * app to evaluate.
 */
public class AdSettings {

	public static AdSettings createDefault() {
		return new AdSettings();
	}
}
