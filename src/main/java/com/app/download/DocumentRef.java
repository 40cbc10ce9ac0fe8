package com.app.download;

import android.net.Uri;

/**
 * Holds a page's HTML and URI while they pass through the object store.
 */
class DocumentRef
{
	String html;
	Uri uri;

	DocumentRef(String html, Uri uri)
	{
		this.html = html;
		this.uri = uri;
	}
}
