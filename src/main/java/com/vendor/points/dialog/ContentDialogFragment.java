package com.vendor.points.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog whose body is the subclass's content view; it gets OK and Cancel buttons when the
 * subclass gives a listener for them.
 */
public abstract class ContentDialogFragment extends DialogFragment {

	protected abstract View createContentView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState);

	protected abstract DialogListener getDialogListener();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The content view is inflated with no parent, because the AlertDialog gives it its
		// container.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setView(createContentView(getActivity().getLayoutInflater(), null, savedInstanceState));
		// With a null listener the dialog has no buttons and closes only when cancelled.
		DialogListener listener = getDialogListener();
		if (listener != null) {
			// One listener hears both buttons. It tells them apart by the which argument,
			// BUTTON_POSITIVE or BUTTON_NEGATIVE.
			builder.setPositiveButton(android.R.string.ok, listener)
					.setNegativeButton(android.R.string.cancel, listener);
		}
		return builder.create();
	}
}
