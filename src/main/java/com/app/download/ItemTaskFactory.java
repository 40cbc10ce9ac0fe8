package com.app.download;

import android.content.Context;

/**
 * Gives the factory that turns an item into a download.
 */
public interface ItemTaskFactory {
	/**
	 * Returns the factory that builds a download for this item in the given context.
	 */
	DownloadFactory createDownload(Context context, LinkItem item);
}
