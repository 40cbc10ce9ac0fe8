/*
 * Operations the home screen needs from its hosting activity, on top of two movie-list delegate
 * interfaces; HomeFragment casts its activity to this type.
 */
package com.app.download;

import android.net.Uri;

import com.app.movielist.DelegateProvider;
import com.app.movielist.MovieListDelegateProvider;

public interface HomeHost extends DelegateProvider, MovieListDelegateProvider {
    void openMovieUri(Uri uri);
    void search(Uri uri);
    void trackPageView(String path, boolean isSearch);
    void showAllNewMovies();
}
