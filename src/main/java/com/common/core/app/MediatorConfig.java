package com.common.core.app;

/**
 * Where the mediator web pages live: the host, the app code that replaces "@appcode@" in page
 * paths, and the name of the more-apps page.
 */
public class MediatorConfig {
	public String host;
	public String webCode;
	public String moreAppsPageName;
}
