package com.app.download;

import android.util.Log;

/**
 * Stand-in (analytics): logs what the user did with the splash ad.
 */
class SplashAdTracker {
    final SplashActivity activity;

    SplashAdTracker(SplashActivity activity) {
        this.activity = activity;
    }

    void trackClicked() {
        Log.d(AppBase.TAG, "splash ad clicked");
    }

    void trackFinished() {
        Log.d(AppBase.TAG, "splash ad finished");
    }

    void trackSkipped() {
        Log.d(AppBase.TAG, "splash ad skipped");
    }
}
