/*
 * Receives the parsed response after a fragment's fetch completes.
 */
package com.app.movielist;

interface MoviesCallback {
	void onMoviesLoaded(MovieListResponse movies);
}
