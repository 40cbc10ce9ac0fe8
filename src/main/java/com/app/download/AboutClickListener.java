/*
 * Click handler that forwards every tap on its view to the home fragment's about page.
 */
package com.app.download;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final HomeFragment home;
    AboutClickListener(HomeFragment home_){
        home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.openAbout();
    }
}
