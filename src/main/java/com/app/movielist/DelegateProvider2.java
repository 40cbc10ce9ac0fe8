package com.app.movielist;

/**
 * The host activity implements this so the fragment can look up its delegate.
 */
public interface DelegateProvider2 {
    MovieListDelegate getDelegate(EmbeddedMovieListFragment fragment);
}
