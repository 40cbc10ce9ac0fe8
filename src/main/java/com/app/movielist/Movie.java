package com.app.movielist;

/**
 * Plain movie record read directly by the adapter and binder.
 */
public class Movie {

    String movieId;

    String title;

    String detailsUrl;

    String posterUrl;
}
