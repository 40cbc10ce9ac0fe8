/*
 * Feeds each progress value of the web view into the fragment's progress bar, skipping updates
 * while that bar is null.
 */
package com.app.download;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's load progress; the bar hides at 100.
 */
class BrowserChromeClient extends WebChromeClient {

	final WebFragment fragment;

	BrowserChromeClient(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (fragment.progressBar != null) {
			fragment.progressBar.setProgress(progress);
			// For example 40 shows the bar at 40, while 100 removes it from the layout.
			fragment.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
		}
	}
}
