package com.app.download.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Finds the video file of a page on a worker thread and tells its listener on the main thread,
 * unless cancelled first.
 */
public abstract class VideoUrlExtractor {

	private final VideoUrlListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because cancel runs on one thread and the check runs on the main thread.
	 */
	private volatile boolean cancelled;

	protected VideoUrlExtractor(VideoUrlListener listener) {
		this.listener = listener;
	}

	/**
	 * Blocks; returns the video file's URI or null.
	 */
	protected abstract Uri extract() throws Exception;

	protected String getMimeType() {
		return null;
	}

	public boolean isCancelable() {
		return true;
	}

	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Uri uri = null;
				try {
					uri = extract();
				} catch (Exception e) {
				}
				// Any exception leaves uri null, which reports failure.
				deliver(uri);
			}
		}).start();
	}

	public void cancel() {
		cancelled = true;
	}

	private void deliver(final Uri uri) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Checked on the main thread right before delivery, so a cancel made until then
				// drops the result.
				if (cancelled) {
					return;
				}
				if (uri == null) {
					listener.onVideoUrlExtractionFailed();
				} else {
					// The MIME type is read here on the main thread, after extraction finished.
					listener.onVideoUrlExtracted(uri, getMimeType());
				}
			}
		});
	}
}
