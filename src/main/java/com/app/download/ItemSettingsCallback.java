package com.app.download;

import com.app.download.points.StatusListener;

/**
 * Ends the setup of point system V2: the ad answer is read again with the new point manager, and
 * the caller hears the outcome.
 */
class ItemSettingsCallback implements StatusListener {
    final AppBase app;
    final PointManagerSetupListener callback;

    ItemSettingsCallback(AppBase app, PointManagerSetupListener callback) {
        this.app = app;
        this.callback = callback;
    }

    @Override
    public void onStatusChanged(boolean failed, int status) {
        // Cleared first so that the ad answer is read again with the new point manager before the
        // caller hears.
        app.flushAdvertisementEnabled();
        // Success is passed as the opposite of failed.
        callback.onSetupFinished(!failed, status);
    }
}
