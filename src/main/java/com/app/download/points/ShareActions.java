package com.app.download.points;

import android.net.Uri;

public interface ShareActions {
	/** @return the URI to share */
	Uri getShareUri();
	/**
	 * Claim the bonus from callback method.
	 * @param success is sharing successful?
	 * @param onDone runnable to run on claim completion
	 */
	void claim(boolean success, Runnable onDone);
}
