/*
 * Click handler that forwards every tap on its view to the home fragment's adless-app link.
 */
package com.app.download;

import android.view.View;

class AdlessClickListener implements View.OnClickListener {
    final HomeFragment home;
    AdlessClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.openAdless();
    }
}
