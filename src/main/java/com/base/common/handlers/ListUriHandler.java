package com.base.common.handlers;

import android.net.Uri;

import com.base.core.media.MediaInfo;

/**
 * A media site whose pages list videos; each video gets a stable file name from its URI.
 */
public interface ListUriHandler extends MediaInfo {
	/**
	 * The same URI must always give the same name.
	 */
	String getFileName(Uri uri);
}
