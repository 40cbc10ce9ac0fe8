package com.app.download;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

/**
 * The user does not want to get points: the disposer gets false.
 */
class ShortageCancelListener implements DialogInterface.OnClickListener {
    final AppBase app;
    final ValueCallback shortageDisposer;

    ShortageCancelListener(AppBase app, ValueCallback shortageDisposer) {
        this.app = app;
        this.shortageDisposer = shortageDisposer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // FALSE here and TRUE from the confirm listener let the disposer tell the two choices
        // apart.
        shortageDisposer.onReceiveValue(Boolean.FALSE);
    }
}
