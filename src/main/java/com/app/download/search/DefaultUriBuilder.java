package com.app.download.search;

/**
 * Searches the web search engine, whatever the scope.
 */
public class DefaultUriBuilder extends SearchQueryUriBuilder {
}
