package com.app.download;

/**
 * The application's listener on point system V2: a change of points may change whether ads are
 * hidden, so that answer is read again.
 */
class PointSetupListener implements PointManagerSetupListener {
    final AppBase app;

    PointSetupListener(AppBase app) {
        this.app = app;
    }

    @Override
    public void onPointsUpdated() {
        app.flushAdvertisementEnabled();
    }

    /**
     * The setup outcome needs no action here; only point changes affect the ad state.
     */
    @Override
    public void onSetupFinished(boolean success, int errorCode) {
    }
}
