/*
 * Tap handler that asks the web fragment to play its video.
 */
package com.app.download;

import android.view.View;

class PlayButtonListener implements View.OnClickListener {

	final WebFragment fragment;

	PlayButtonListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.playVideo();
	}
}
