/*
 * Builds the view holding a dialog's action buttons inside the given container.
 */
package com.b.a.a.dialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract interface ActionsViewFactory {
    public abstract View createActionsView(LayoutInflater inflater, ViewGroup container);
}
