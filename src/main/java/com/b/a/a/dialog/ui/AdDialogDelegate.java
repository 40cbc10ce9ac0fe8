/*
 * Host callbacks for the ad dialog: its content, the ad view to embed, dismissal and the chosen
 * action.
 */
package com.b.a.a.dialog.ui;

import android.view.View;

public abstract interface AdDialogDelegate {
    public abstract AdDialogContent getContent();

    public abstract void onDismiss(AdDialogFragment fragment);

    public abstract void onAction(int action);

    public abstract View getView();
}
