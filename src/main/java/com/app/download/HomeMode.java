/*
 * Home screen layout modes; feature flags select MovieList to embed the movie list.
 */
package com.app.download;

public enum HomeMode {
    Default, MovieList
}
