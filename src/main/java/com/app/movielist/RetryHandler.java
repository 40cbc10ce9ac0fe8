package com.app.movielist;

/**
 * Answers the adapter's show-all action by asking the delegate to refresh.
 */
class RetryHandler implements ShowAllCallback {

    private final EmbeddedMovieListFragment fragment;

    RetryHandler(EmbeddedMovieListFragment fragment) {
        this.fragment = fragment;
    }

    public void onShowAllClick() {
        fragment.getListDelegate().refresh();
    }
}
