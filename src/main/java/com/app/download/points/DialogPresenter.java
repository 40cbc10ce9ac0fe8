/*
 * Shows a share flow over a parent dialog, using the clicked button's share actions.
 */
package com.app.download.points;

import android.app.Dialog;

public interface DialogPresenter {
    void show(final Dialog dialog, final ShareActions actions);
}
