package com.app.download;

import android.app.Activity;

import com.base.core.ads.AdHostCallbacks;

/**
 * The web fragment as host of the download ad.
 */
class DownloadAdListener implements AdHostCallbacks {
	final WebFragment fragment;

	DownloadAdListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdShown() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public Activity getActivity() {
		// Null once the fragment is detached, as with any fragment's getActivity.
		return fragment.getActivity();
	}
}
