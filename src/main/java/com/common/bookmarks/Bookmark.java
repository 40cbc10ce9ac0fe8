/*
 * Immutable pair of a bookmark's title and URL, fixed at construction.
 */
package com.common.bookmarks;

public class Bookmark {

	public final String title;

	public final String url;

	public Bookmark(String title, String url) {
		this.title = title;
		this.url = url;
	}

}
