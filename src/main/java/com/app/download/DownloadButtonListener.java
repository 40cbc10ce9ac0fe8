/*
 * Click handler that makes its web fragment copy the page HTML, ignoring the clicked view.
 */
package com.app.download;

import android.view.View;

class DownloadButtonListener implements View.OnClickListener {

	final WebFragment fragment;

	DownloadButtonListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.copyHtml();
	}
}
