/*
 * Attached by BrowserActivity to its WebView; it reacts only to press and release events.
 */
package com.app.download;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
	final BrowserActivity activity;

	WebViewTouchListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		}
		// Returning false leaves the touch for the WebView itself to handle.
		return false;
	}
}
