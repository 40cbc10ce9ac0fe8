package com.app.download.search;

/**
 * What a search looks for: videos or web pages.
 */
public enum SearchScope {
	/**
	 * build() uses the video URI only for Video. Web always gets the web search URI.
	 */
	Video, Web
}
