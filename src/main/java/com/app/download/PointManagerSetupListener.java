package com.app.download;

/**
 * Hears the setup of point system V2 and later changes of the points.
 */
public interface PointManagerSetupListener {
    /**
     * Called again on every later change of the points, not just once.
     */
    void onPointsUpdated();

    void onSetupFinished(boolean success, int errorCode);
}
