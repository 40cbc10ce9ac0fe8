package com.app.download;

import android.net.Uri;

/**
 * Holds a page title and URI while they pass through the object store.
 */
class DocumentRef
{
	String title;
	Uri uri;

	DocumentRef(String title, Uri uri)
	{
		this.title = title;
		this.uri = uri;
	}
}
