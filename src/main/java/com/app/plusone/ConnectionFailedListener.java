/*
 * On a failed connection, launches the resolution the result offers, unless one is already
 * running.
 */
package com.app.plusone;

import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
	final PlusOneController controller;

	ConnectionFailedListener(PlusOneController controller) {
		this.controller = controller;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (!controller.resolving && result.hasResolution()) {
			try {
				controller.resolving = true;
				// The outcome returns through PlusOneController.onActivityResult, which clears
				// resolving and reconnects.
				controller.activity.startIntentSenderForResult(
						result.getResolution().getIntentSender(),
						controller.requestCode, null, 0, 0, 0);
			} catch (IntentSender.SendIntentException e) {
				// If the intent cannot be sent, the flag is cleared and the client tries to
				// connect again at once.
				controller.resolving = false;
				controller.client.connect();
			}
		}
	}
}
