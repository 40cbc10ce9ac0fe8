package com.app.download;

/**
 * Told of each item an extractor finds, then once when it is done.
 */
public interface ExtractionCallback {
	void onItemCollected(LinkItem item);

	/**
	 * Called once after the last item. No item follows it.
	 */
	void onFinished();
}
