package com.app.download;

import android.content.Context;

/**
 * Shared single instance that forwards event names to the analytics tracker.
 */
public class ShareLauncher {
    private static ShareLauncher instance = new ShareLauncher();

    public static ShareLauncher getInstance(){
        return instance;
    }
    public void logEvent(Context context, String name){
        AnalyticsTracker.getInstance(context).trackEvent(name);
    }
}
