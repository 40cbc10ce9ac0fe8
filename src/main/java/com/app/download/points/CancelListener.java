/*
 * Turns a dialog cancel into a null selection on the fragment's delegate, which ItemDelegate
 * treats as a cancel.
 */
package com.app.download.points;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final PointItemsDialogFragment fragment;

    CancelListener(PointItemsDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.getDelegate().onItemSelected(null);
    }
}
