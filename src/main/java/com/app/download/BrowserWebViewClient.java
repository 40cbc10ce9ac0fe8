package com.app.download;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page callbacks of the browser: the play button follows the page, and a video site the app cannot
 * download from gets its dialog.
 */
class BrowserWebViewClient extends WebViewClient {

	final WebFragment fragment;

	BrowserWebViewClient(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Page callbacks can arrive after the fragment is no longer active, so the button is left
		// alone then.
		if (fragment.isActive()) {
			fragment.updatePlayButton(url);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Checked when the page finishes, not when it starts, so the dialog waits for the page to
		// load.
		if (fragment.isActive() && url != null && fragment.isVideoSite(url)) {
			fragment.showUnsupportedDialog();
		}
	}
}
