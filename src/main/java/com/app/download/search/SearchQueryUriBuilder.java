package com.app.download.search;

import android.net.Uri;

/**
 * Builds the URI of the results page for a query. A search type other than Unknown overrides the
 * scope.
 */
public abstract class SearchQueryUriBuilder {

	private SearchScope scope = SearchScope.Web;
	private SearchType searchType = SearchType.Unknown;
	/**
	 * These defaults let build() work with no setter called: web scope, no type override, empty
	 * query.
	 */
	private String query = "";

	public SearchQueryUriBuilder withScope(SearchScope scope) {
		this.scope = scope;
		return this;
	}

	public SearchQueryUriBuilder setQuery(String query) {
		this.query = query;
		return this;
	}

	public SearchQueryUriBuilder setSearchType(SearchType searchType) {
		this.searchType = searchType;
		return this;
	}

	protected Uri buildWebSearchUri(String query) {
		// appendQueryParameter encodes the query text, so callers pass it raw.
		return Uri.parse("http://www.google.com/search").buildUpon()
				.appendQueryParameter("q", query).build();
	}

	/**
	 * The web search serves video searches too, unless a builder has a video site to ask.
	 */
	protected Uri buildVideoSearchUri(String query) {
		return buildWebSearchUri(query);
	}

	public Uri build() {
		SearchScope target = scope;
		// A Video or Web type wins over the scope. Unknown leaves the scope set by withScope.
		if (searchType == SearchType.Video) {
			target = SearchScope.Video;
		} else if (searchType == SearchType.Web) {
			target = SearchScope.Web;
		}
		return target == SearchScope.Video ? buildVideoSearchUri(query)
				: buildWebSearchUri(query);
	}
}
