/*
 * Dialog button handler that ignores its fragment and does nothing on any click.
 */
package com.app.download;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {

	ErrorDialogOkListener(WebFragment fragment) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
