/*
 * Listener for loaded movie list data; ErrorForwarder calls it with null on request errors.
 */
package com.app.movielist;

public interface DataListener {
    void onDataLoaded(MovieListResponse data);
}
