package com.adkit.ads.integration;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog fragment whose dialog is made by the subclass's factory around the subclass's content
 * view. The view goes only into the dialog, never through onCreateView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

	/**
	 * The returned view becomes the dialog's content and is never returned from onCreateView.
	 */
	protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract DialogFactory getDialogFactory();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The container is null because the view is not attached to a parent here. The dialog
		// factory places it.
		View view = createContentView(LayoutInflater.from(getActivity()), null, savedInstanceState);
		return getDialogFactory().createDialog(view);
	}
}
