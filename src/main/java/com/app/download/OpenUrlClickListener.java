/*
 * Dialog button handler that loads the edit field's current text, exactly as typed, into the
 * fragment's web view each time the button is pressed.
 */
package com.app.download;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Loads the typed location.
 */
class OpenUrlClickListener implements DialogInterface.OnClickListener {

	final WebFragment fragment;
	final EditText editView;

	OpenUrlClickListener(WebFragment fragment, EditText editView) {
		this.fragment = fragment;
		this.editView = editView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.getWebView().loadUrl(editView.getText().toString());
	}
}
