package com.app.download.player;

import android.net.Uri;

/**
 * Told on the main thread of the video file found for a page, or that none was found.
 */
public interface VideoUrlListener {
	/**
	 * mimeType may be null, as the base extractor gives none.
	 */
	void onVideoUrlExtracted(Uri uri, String mimeType);

	void onVideoUrlExtractionFailed();
}
