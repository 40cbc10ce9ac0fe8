package com.app.download;

import android.app.ProgressDialog;
import android.net.Uri;

import com.app.download.player.VideoUrlListener;

/**
 * Hands the extracted video URI to a player app; a failed extraction shows the unsupported dialog.
 */
class OpenPlayerListener implements VideoUrlListener {

	final WebFragment fragment;
	final ProgressDialog dialog;

	OpenPlayerListener(WebFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onVideoUrlExtracted(Uri uri, String mimeType) {
		// The dialog is dismissed first, even when the fragment is no longer active.
		dialog.dismiss();
		// The result can arrive after the fragment left; then nothing more is shown.
		if (fragment.isActive()) {
			fragment.openExternal(uri, mimeType);
		}
	}

	@Override
	public void onVideoUrlExtractionFailed() {
		dialog.dismiss();
		if (fragment.isActive()) {
			fragment.showUnsupportedDialog();
		}
	}
}
