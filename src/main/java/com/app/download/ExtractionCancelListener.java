/*
 * When the extraction dialog is cancelled, stops the extractor it was built with; the fragment is
 * stored but not used.
 */
package com.app.download;

import android.content.DialogInterface;

import com.app.download.player.VideoUrlExtractor;

class ExtractionCancelListener implements DialogInterface.OnCancelListener {

	final WebFragment fragment;
	final VideoUrlExtractor extractor;

	ExtractionCancelListener(WebFragment fragment, VideoUrlExtractor extractor) {
		this.fragment = fragment;
		this.extractor = extractor;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		extractor.cancel();
	}
}
