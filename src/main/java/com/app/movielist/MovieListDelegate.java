package com.app.movielist;

import com.android.volley.toolbox.m;

/**
 * Per-fragment services supplied by the host activity.
 */
public interface MovieListDelegate {

    MovieRepository getSession();

    void trackUrl(String url);

    m getRequestQueue();

    void refresh();
}
