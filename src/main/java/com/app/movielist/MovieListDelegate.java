/*
 * Services the host supplies to the movie list fragment: repository, URL opening, image loading
 * and show-all.
 */
package com.app.movielist;

import com.android.volley.toolbox.ImageLoader;

public interface MovieListDelegate {

    MovieRepository getSession();

    void openMovie(String url);

    ImageLoader getImageLoader();

    void showAllNewMovies();
}
