package com.app.download.search;

import android.net.Uri;

/**
 * Searches videos through the web search engine's video results.
 */
public class DefaultUriBuilder extends SearchQueryUriBuilder {

	@Override
	protected Uri buildVideoSearchUri(String query) {
		return buildWebSearchUri(query).buildUpon()
				.appendQueryParameter("tbm", "vid").build();
	}
}
