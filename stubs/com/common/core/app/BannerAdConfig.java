package com.common.core.app;

/**
 * Stand-in (ad SDK): where the banner goes and the banner networks' ids.
 */
public class BannerAdConfig {
	public int viewContainerId;
	public String admobMediationId;
	public String mopubMediationId;
	public String flurryApiKey;
	public String flurryAdspaceBanner;
}
