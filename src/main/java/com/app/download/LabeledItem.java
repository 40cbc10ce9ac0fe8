/*
 * Decorates a LinkItem so that its file name and title both come from one label, which stays null
 * until withLabel is called.
 */
package com.app.download;

import android.content.Context;
import android.net.Uri;

import com.a.b.download.Download;

/**
 * Shows an item under a label; everything else comes from the item.
 */
public class LabeledItem implements LinkItem {

	private final LinkItem item;
	private String label;

	public LabeledItem(LinkItem item) {
		this.item = item;
	}

	/**
	 * Changes this wrapper in place and returns it, so it chains after the constructor; a later
	 * call replaces the label.
	 */
	public LabeledItem withLabel(String label) {
		this.label = label;
		return this;
	}

	@Override
	public String getFileName() {
		return label;
	}

	@Override
	public String getTitle() {
		return label;
	}

	@Override
	public int getType() {
		return item.getType();
	}

	@Override
	public long getSize() {
		return item.getSize();
	}

	@Override
	public Uri getUri() {
		return item.getUri();
	}

	@Override
	public Uri getSourceUri() {
		return item.getSourceUri();
	}

	@Override
	public Uri getMediaUri() {
		return item.getMediaUri();
	}

	@Override
	public String getSourceName() {
		return item.getSourceName();
	}

	@Override
	public Download toDownload(Context context) {
		// The label is not passed on; the wrapped item converts itself.
		return item.toDownload(context);
	}
}
