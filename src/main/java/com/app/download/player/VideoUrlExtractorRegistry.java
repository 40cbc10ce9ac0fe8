package com.app.download.player;

import android.net.Uri;

/**
 * Gives no site-specific extractor; callers fall back to the generic one.
 */
public class VideoUrlExtractorRegistry {

	private static final VideoUrlExtractorRegistry INSTANCE = new VideoUrlExtractorRegistry();

	public static VideoUrlExtractorRegistry getInstance() {
		return INSTANCE;
	}

	public VideoUrlExtractor createExtractor(Uri uri, VideoUrlListener listener) {
		// Returns null for every URI, so a caller must handle null.
		return null;
	}
}
