/*
 * Runnable that calls startActivity with the given intent on the fragment when it runs.
 */
package com.app.download;

import android.content.Intent;

class StartActivityTask implements Runnable {

	final WebFragment fragment;
	final Intent intent;

	StartActivityTask(WebFragment fragment, Intent intent) {
		this.fragment = fragment;
		this.intent = intent;
	}

	@Override
	public void run() {
		fragment.startActivity(intent);
	}
}
