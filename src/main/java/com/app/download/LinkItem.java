package com.app.download;

import android.content.Context;
import android.net.Uri;

import com.a.b.download.Download;

/**
 * One link found on a page. Types: 1 video, 2 pdf, 3 image; size -1 when unknown.
 */
public interface LinkItem extends DownloadRequest {
	long getSize();

	/**
	 * The page the link was found on.
	 */
	Uri getSourceUri();

	String getFileName();

	Download toDownload(Context context);
}
