/*
 * Reconnects the controller's client whenever its connection is suspended; a successful connection
 * needs no action.
 */
package com.app.plusone;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class PlusConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	final PlusOneController controller;

	PlusConnectionCallbacks(PlusOneController controller) {
		this.controller = controller;
	}

	@Override
	public void onConnectionSuspended(int cause) {
		controller.client.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {}
}
