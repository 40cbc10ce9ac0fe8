/*
 * Click handler that forwards every tap on its view to the home fragment's help page.
 */
package com.app.download;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final HomeFragment home;
    HelpClickListener(HomeFragment home_){
        this.home = home_;
    }
    @Override
    public void onClick(View v) {
        this.home.openHelp();
    }
}
