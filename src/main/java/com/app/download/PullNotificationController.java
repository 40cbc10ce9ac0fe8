package com.app.download;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.common.core.app.NotificationOptions;

/**
 * Local notices posted under this controller's id: a pull posts none; cancel removes a notice posted
 * under the id.
 */
public class PullNotificationController {
    private final Context context;
    private final String id;
    /**
     * Starts with default options, so a controller works before setOptions is called.
     */
    private NotificationOptions options = new NotificationOptions();

    public PullNotificationController(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public void setOptions(NotificationOptions options) {
        this.options = options;
    }

    public void pull(Activity activity) {
    }

    public void cancel() {
        final NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag id and the number 0 together name the notice; one posted under another number
        // stays.
        manager.cancel(id, 0);
    }
}
