/*
 * Eagerly created singleton that forwards each named event to the AnalyticsTracker obtained for
 * the given context, keeping no state of its own.
 */
package com.app.download;

import android.content.Context;

public class AnalyticsEventLogger {
    private static AnalyticsEventLogger instance = new AnalyticsEventLogger();

    public static AnalyticsEventLogger getInstance(){
        return instance;
    }
    public void logEvent(Context context, String name){
        AnalyticsTracker.getInstance(context).trackEvent(name);
    }
}
