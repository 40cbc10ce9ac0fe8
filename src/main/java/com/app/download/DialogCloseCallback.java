/*
 * Adapts a Runnable to IndexCallback for AdActivity.showDialogAd(Runnable).
 */
package com.app.download;

import com.a.b.dialog.IndexCallback;

/**
 * Used by {@link AdActivity#showDialogAd(Runnable)}.
 */
class DialogCloseCallback implements IndexCallback {

	final AdActivity activity;
	final Runnable runnable;

	DialogCloseCallback(AdActivity activity, Runnable runnable) {
		this.activity = activity;
		this.runnable = runnable;
	}

	@Override
	public void onIndex(int index) {
		// Only index 0 runs the Runnable and other action indices are ignored; showDialogAd passes
		// 0 when no ad is available.
		if (index == 0) {
			this.runnable.run();
		}
	}

}
