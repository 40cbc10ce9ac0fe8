/*
 * Resolves the page URI through the given MediaRequest. The call runs on VideoUrlExtractor's
 * worker thread, and an exception or a null result becomes a failure report.
 */
package com.app.download.player;

import android.net.Uri;

import com.base.core.media.MediaInfo;
import com.base.core.media.MediaRequest;

/**
 * Lets the site's media request resolve the page into its video file.
 */
public class GenericVideoUrlExtractor extends VideoUrlExtractor {

	private final Uri uri;
	private final MediaRequest request;

	public GenericVideoUrlExtractor(MediaInfo info, Uri uri, MediaRequest request,
			VideoUrlListener listener) {
		super(listener);
		this.uri = uri;
		this.request = request;
	}

	@Override
	protected Uri extract() throws Exception {
		// Blocks the worker thread until the request answers.
		return request.resolve(uri);
	}

	@Override
	protected String getMimeType() {
		// Read on the main thread when the result is delivered, after resolve has run.
		return request.getMimeType();
	}
}
