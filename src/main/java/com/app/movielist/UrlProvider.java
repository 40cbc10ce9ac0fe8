/*
 * Supplies the URL for each repository load and is asked anew every time.
 */
package com.app.movielist;

public interface UrlProvider {
	String getUrl();
}
