/*
 * Ad handler for the plus-one dialog: show displays the manager's dialog and hands its button to
 * the plus-one controller. It is ready only while that controller is connected, and canShow is
 * always false.
 */
package com.app.download;

import android.app.AlertDialog;

import com.ui.resources.ViewIds;
import com.base.core.ads.AdCompletion;
import com.base.core.ads.AdHandler;
import com.google.android.gms.plus.PlusOneButton;

class CustomAdPresenter implements AdHandler {
    final AdManager manager;

    CustomAdPresenter(final AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void show(final AdCompletion adCompletion) {
        final AlertDialog adDialog = this.manager.createAdDialog(adCompletion);
        adDialog.show();
        // The button is looked up after show, because the dialog's content views exist only once
        // it is displayed.
        this.manager.plusOneController.setPlusOneButton((PlusOneButton) adDialog.findViewById(ViewIds.plus_one_button));
    }

    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public boolean isReady() {
        return this.manager.plusOneController.isConnected();
    }

    @Override
    public boolean isCustomAdEnabled() {
        return true;
    }
}
