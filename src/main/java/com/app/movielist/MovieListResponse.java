/*
 * Parsed movie list payload: its update time and three raw lists.
 */
package com.app.movielist;

import java.util.List;

import org.joda.time.DateTime;

class MovieListResponse {
    DateTime lastUpdated;

    List movieList;

    List featuredList;

    List popularList;
}
