/*
 * Runnable that opens the given URI through BrowserActivity.search when run.
 */
package com.app.download;

import android.net.Uri;

class SearchRunnable implements Runnable {

	final BrowserActivity browser;

	final Uri uri;

	SearchRunnable(BrowserActivity browser, Uri uri) {
		this.browser = browser;
		this.uri = uri;
	}

	@Override
	public void run() {
		browser.search(uri);
	}

}
