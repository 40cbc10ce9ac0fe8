/*
 * Launches the intent from a +1 button click for a result, tagged with the controller's request
 * code so that onActivityResult recognizes it.
 */
package com.app.plusone;

import android.content.Intent;

import com.google.android.gms.plus.PlusOneButton;

class PlusOneClickListener implements PlusOneButton.OnPlusOneClickListener {
	final PlusOneController controller;

	PlusOneClickListener(PlusOneController controller) {
		this.controller = controller;
	}

	@Override
	public void onPlusOneClick(Intent intent) {
		controller.activity.startActivityForResult(intent, controller.requestCode);
	}
}
