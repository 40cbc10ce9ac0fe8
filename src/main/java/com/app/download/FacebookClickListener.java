/*
 * Click handler that forwards every tap to the home fragment's Facebook share, which also requests
 * service points.
 */
package com.app.download;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final HomeFragment home;
    FacebookClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.shareFacebook();
    }
}
