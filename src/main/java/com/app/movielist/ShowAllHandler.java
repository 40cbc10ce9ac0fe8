package com.app.movielist;

/**
 * Answers the adapter's show-all action by asking the delegate to show all new movies.
 */
class ShowAllHandler implements ShowAllCallback {

    private final EmbeddedMovieListFragment fragment;

    ShowAllHandler(EmbeddedMovieListFragment fragment) {
        this.fragment = fragment;
    }

    public void onShowAllClick() {
        // The delegate is looked up on each click, so this follows whatever delegate the fragment
        // currently has.
        fragment.getListDelegate().showAllNewMovies();
    }
}
