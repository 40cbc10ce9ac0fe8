package com.app.download.search;

import android.net.Uri;

/**
 * Once unlocked, videos are searched on the mobile video site, whose pages the link extractor
 * handles.
 */
public class UnlockedUriBuilder extends SearchQueryUriBuilder {

	@Override
	protected Uri buildVideoSearchUri(String query) {
		// Only video searches change here. Web searches keep the base class's URI.
		return Uri.parse("http://m.youtube.com/results").buildUpon()
				.appendQueryParameter("q", query).build();
	}
}
