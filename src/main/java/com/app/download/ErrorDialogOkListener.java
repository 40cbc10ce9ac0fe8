package com.app.download;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {

	final WebFragment fragment;

	ErrorDialogOkListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
