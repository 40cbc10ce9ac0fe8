package com.app.download;

import android.app.Activity;
import android.util.Log;

/**
 * Lifecycle events of the app's activities: 1 create, 2 destroy, 3 start, 4 stop, 5 resume,
 * 6 pause.
 */
public class ActivityEventLogger {

    private static final ActivityEventLogger instance = new ActivityEventLogger();

    public static ActivityEventLogger getInstance() {
        return instance;
    }

    /**
     * Writes only a debug line: the simple class name and the event number. For example, a started
     * MainActivity logs "MainActivity 3".
     */
    public void logEvent(Activity activity, int event) {
        Log.d("ActivityEventLogger", activity.getClass().getSimpleName() + " " + event);
    }
}
