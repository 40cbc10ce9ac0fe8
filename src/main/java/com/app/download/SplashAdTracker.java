package com.app.download;

/**
 * Tracks what the user did with the splash ad as analytics events.
 */
class SplashAdTracker {
    final SplashActivity activity;

    SplashAdTracker(SplashActivity activity) {
        this.activity = activity;
    }

    void trackClicked() {
        // Analytics reports group by these event names; renaming one starts a separate series.
        AnalyticsTracker.getInstance(activity).trackEvent("splash_ad_click");
    }

    void trackFinished() {
        AnalyticsTracker.getInstance(activity).trackEvent("splash_ad_finish");
    }

    void trackSkipped() {
        AnalyticsTracker.getInstance(activity).trackEvent("splash_ad_skip");
    }
}
