/*
 * Forwards taps on the hide-ad button to the fragment's watch-video flow, either the v2 screen or
 * preferences.
 */
package com.app.download;

import android.view.View;

class WatchVideoClickListener implements View.OnClickListener {
    final HomeFragment home;
    WatchVideoClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.openWatchVideo();
    }
}
