package com.vendor.points.dialog;

import android.content.DialogInterface;

/**
 * Hears the buttons of a content dialog.
 */
public interface DialogListener extends DialogInterface.OnClickListener {
}
