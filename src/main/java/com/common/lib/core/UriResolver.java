package com.common.lib.core;

import android.net.Uri;

/**
 * Turns a page path of the mediator site such as "/page/about/@appcode@" into a full URI on the
 * mediator host, with "@appcode@" replaced by the app's web code.
 */
public class UriResolver {
	private final String host;
	private final String webCode;

	public UriResolver(String host, String webCode) {
		this.host = host;
		this.webCode = webCode;
	}

	public Uri resolve(String path) {
		return Uri.parse("http://" + host + path.replace("@appcode@", webCode));
	}
}
