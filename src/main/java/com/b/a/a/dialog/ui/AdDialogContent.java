/*
 * Supplies a dialog's title, action labels and count, and the layout resources used to build it.
 */
package com.b.a.a.dialog.ui;

public abstract interface AdDialogContent {
    public abstract CharSequence getTitle();

    public abstract int getActionCount();

    public abstract CharSequence getActionLabel(int index);

    public abstract int getActionsLayout();

    public abstract int getLayout();
}
