package com.app.download;

import android.content.Context;
import android.net.Uri;

import com.a.b.download.Download;

public class SimpleInterestingItem implements LinkItem {

	private final ItemTaskFactory factory;
	private int type;
	private Uri uri;
	private Uri sourceUri;
	private Uri mediaUri;
	private String fileName;
	private String title;
	private String sourceName;
	/**
	 * No setter exists, so getSize always returns -1.
	 */
	private long size = -1;

	public SimpleInterestingItem(ItemTaskFactory factory) {
		this.factory = factory;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public void setSourceUri(Uri sourceUri) {
		this.sourceUri = sourceUri;
	}

	public void setMediaUri(Uri mediaUri) {
		this.mediaUri = mediaUri;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public Uri getUri() {
		return uri;
	}

	@Override
	public Uri getSourceUri() {
		return sourceUri;
	}

	@Override
	public Uri getMediaUri() {
		return mediaUri;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public Download toDownload(Context context) {
		// The factory receives this item itself, so the setters must have been called before this
		// point.
		return factory.createDownload(context, this).buildDownload();
	}
}
