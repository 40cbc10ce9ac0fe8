/*
 * Forwards each item click to the fragment with the clicked position, reading the adapter back
 * from the list; the parent must be a ListView whose adapter is a MovieListAdapter, or the casts
 * throw.
 */
package com.app.movielist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class MovieClickListener implements
    AdapterView.OnItemClickListener {

    private final EmbeddedMovieListFragment fragment;

    MovieClickListener(EmbeddedMovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView <?> parent, View view, int pos, long id) {
        MovieListAdapter adapter = (MovieListAdapter) ((ListView) parent).getAdapter();
        fragment.onMovieClicked(adapter, pos);
    }
}
