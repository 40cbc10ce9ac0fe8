/*
 * Tap handler that asks the web fragment to return to the top.
 */
package com.app.download;

import android.view.View;

class TopButtonListener implements View.OnClickListener {

	final WebFragment fragment;

	TopButtonListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.returnToTop();
	}
}
