/*
 * Receives the loaded movie list; NetworkDataCallback treats a null response as a failed load.
 */
package com.app.movielist;

interface DataCallback {
    void onDataLoaded(MovieListResponse data);
}
