package com.base.core.media;

import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Stand-in (media library): base of the outside video sites' adapters. A site matches the pages of
 * its domain; its request keeps the options it was built with, and resolving a page fails as for a
 * host that can't be reached.
 */
abstract class SiteSource implements MediaSource {

	private final String name;
	private final String domain;

	SiteSource(String name, String domain) {
		this.name = name;
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public boolean matches(Uri uri) {
		String host = uri.getHost();
		return host != null && (host.equals(domain) || host.endsWith("." + domain));
	}

	public MediaRequest createRequest(Bundle options) {
		return new MediaRequest(options) {
			@Override
			public Uri resolve(Uri uri) throws IOException {
				throw new UnknownHostException(uri.getHost());
			}
		};
	}
}
