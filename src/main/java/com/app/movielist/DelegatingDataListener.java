/*
 * Adapts a DataCallback to the DataListener interface the repository expects, passing each
 * response, null included, straight to the callback.
 */
package com.app.movielist;

class DelegatingDataListener implements DataListener {

    private final EmbeddedMovieListFragment fragment;
    private final DataCallback callback;

    DelegatingDataListener(
        EmbeddedMovieListFragment fragment,
        DataCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void onDataLoaded(MovieListResponse data) {
        callback.onDataLoaded(data);
    }
}
