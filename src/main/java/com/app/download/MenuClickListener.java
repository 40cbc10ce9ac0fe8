/*
 * Click handler for one menu item: it stores the view and action ids at binding time and passes
 * both to MenuController on each tap.
 */
package com.app.download;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final MenuController owner;
    final int viewId, actionId;
    MenuClickListener(MenuController owner_, int viewId_, int actionId_){
        this.owner = owner_;
        this.viewId = viewId_;
        this.actionId = actionId_;
    }
    @Override
    public void onClick(View v) {
        owner.handleMenuAction(this.viewId, this.actionId);
    }
}
