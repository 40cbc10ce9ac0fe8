package com.adkit.ads.integration;

import android.app.Dialog;
import android.view.View;

/**
 * Builds the dialog around a content view.
 */
public interface DialogFactory {
	/**
	 * Returns the dialog that holds the given view. BaseDialogFragment calls it from
	 * onCreateDialog.
	 */
	Dialog createDialog(View content);
}
