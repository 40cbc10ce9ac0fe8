package com.app.download.search;

/**
 * The kind of search the user picked; Unknown keeps the builder's scope.
 */
public enum SearchType {
	/**
	 * Video and Web override the scope in SearchQueryUriBuilder.build. Unknown does not.
	 */
	Unknown, Video, Web
}
