/*
 * Implemented by the fragment's host activity, which hands each fragment its MovieListDelegate.
 */
package com.app.movielist;

public interface MovieListDelegateProvider {
    MovieListDelegate getDelegate(EmbeddedMovieListFragment fragment);
}
