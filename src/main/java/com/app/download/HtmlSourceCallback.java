package com.app.download;

import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Receives the page's HTML, JSON-quoted, and passes it with the page URL to the link screen.
 */
class HtmlSourceCallback implements ValueCallback<String> {

	final WebFragment fragment;
	final String pageUrl;

	HtmlSourceCallback(WebFragment fragment, String pageUrl) {
		this.fragment = fragment;
		this.pageUrl = pageUrl;
	}

	@Override
	public void onReceiveValue(String value) {
		Object html = null;
		try {
			// evaluateJavascript returns the result JSON-encoded, so a string arrives quoted.
			// Decoding gives the raw HTML: "\"<p>\"" becomes <p>.
			html = value == null ? null : new JSONTokener(value).nextValue();
		} catch (JSONException e) {
		}
		// A null, invalid or non-string result, or an inactive fragment, is dropped without
		// notice.
		if (html instanceof String && fragment.isActive()) {
			fragment.extractDocument((String) html, pageUrl);
		}
	}
}
