/*
 * Pairs the shown page's URL with the text to share. Each build() call makes its own
 * ShareIntentHandler, which also gets the hashtags string resource.
 */
package com.app.download;

import com.ui.resources.StringIds;

/**
 * Builds the share dialog's handler for the page shown.
 */
class PageShareBuilder {

	final WebFragment fragment;
	final String url;
	final String title;

	PageShareBuilder(WebFragment fragment, String url, String title) {
		this.fragment = fragment;
		this.url = url;
		this.title = title;
	}

	ShareIntentHandler build() {
		// A null title falls back to the URL, so a page without a title shares its address as the
		// text.
		String text = title == null ? url : title;
		return new ShareIntentHandler(fragment, text, url,
				fragment.getString(StringIds.viral_twitter_hashtags));
	}
}
