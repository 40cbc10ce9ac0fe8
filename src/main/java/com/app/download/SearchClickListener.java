/*
 * Forwards each tap to HomeFragment.search, which reads the typed query or the custom URI at click
 * time.
 */
package com.app.download;

import android.view.View;

/**
 * Routes the search button to search.
 */
class SearchClickListener implements View.OnClickListener {
    final HomeFragment home;
    SearchClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.search();
    }
}
