package com.app.download;

import android.net.Uri;

/**
 * What DownloadFactory needs to know to build a download.
 */
public interface DownloadRequest {
	Uri getMediaUri();

	String getTitle();

	/**
	 * Item type code as listed on LinkItem: 1 video, 2 pdf, 3 image.
	 */
	int getType();

	Uri getUri();

	String getSourceName();
}
