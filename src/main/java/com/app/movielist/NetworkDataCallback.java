/*
 * Shows a loaded response in the fragment; a null response, the form failures take, is dropped and
 * leaves the list unchanged.
 */
package com.app.movielist;

class NetworkDataCallback implements DataCallback {

    private final EmbeddedMovieListFragment fragment;

    NetworkDataCallback(EmbeddedMovieListFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataLoaded(MovieListResponse response) {
        if (response != null) {
            fragment.showMovies(response);
        }
    }
}
