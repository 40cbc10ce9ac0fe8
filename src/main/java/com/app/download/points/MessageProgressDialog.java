package com.app.download.points;

import android.app.Activity;
import android.app.ProgressDialog;

import com.vendor.points.ProgressIndicator;

/**
 * A spinning progress dialog with a message; it is not shown until asked.
 */
public class MessageProgressDialog extends ProgressDialog implements ProgressIndicator {
    public MessageProgressDialog(Activity activity, CharSequence message) {
        super(activity);
        setMessage(message);
        // Not cancelable, so back does not dismiss it; its owner must call dismiss.
        setCancelable(false);
    }
}
