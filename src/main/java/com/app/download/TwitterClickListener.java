/*
 * Click handler that forwards every tap to the home fragment's Twitter share, which also requests
 * service points.
 */
package com.app.download;

import android.view.View;

class TwitterClickListener implements View.OnClickListener {
    final HomeFragment home;
    TwitterClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.shareTwitter();
    }
}
