/*
 * Positive button of the points-shortage dialog. Each press passes Boolean.TRUE to the disposer,
 * and the button index is not consulted. The cancel counterpart passes FALSE.
 */
package com.app.download;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

/**
 * The user wants to get points: the disposer gets true.
 */
class ShortageConfirmListener implements DialogInterface.OnClickListener {
    final AppBase app;
    final ValueCallback shortageDisposer;

    ShortageConfirmListener(AppBase app, ValueCallback shortageDisposer) {
        this.app = app;
        this.shortageDisposer = shortageDisposer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        shortageDisposer.onReceiveValue(Boolean.TRUE);
    }
}
