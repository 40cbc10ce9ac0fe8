/*
 * Cancel-button listener for WebFragment's open-URL dialog; it keeps the fragment and adds no
 * action of its own.
 */
package com.app.download;

import android.content.DialogInterface;

class CancelClickListener implements
		DialogInterface.OnClickListener {

	final WebFragment fragment;

	CancelClickListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
