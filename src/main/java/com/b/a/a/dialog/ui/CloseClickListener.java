/*
 * Forwards clicks on the dialog's close and action buttons to the owning fragment's onButtonClick.
 */
package com.b.a.a.dialog.ui;

import android.view.View;

class CloseClickListener
        implements View.OnClickListener {
    final AdDialogFragment fragment;

    CloseClickListener(AdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onButtonClick(view);
    }
}
