/*
 * Package-visible fields for one movie; url is what a click on its row opens through the delegate.
 */
package com.app.movielist;

public class Movie {

    String url;

    String title;

    String site;

    String thumbnail;
}
