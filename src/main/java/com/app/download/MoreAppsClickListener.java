/*
 * Click handler that forwards every tap to the home fragment's more-apps action, which opens the
 * AppC list or the browser.
 */
package com.app.download;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final HomeFragment home;
    MoreAppsClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.openMoreApps();
    }
}
