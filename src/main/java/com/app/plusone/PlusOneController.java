/*
 * Drives a Google +1 button and the Play services client behind it, and does both only when the +1
 * URL string resource is non-empty. connect builds the client, and onStart and onStop then connect
 * and disconnect it along with the activity; onStart does nothing if no client was built. A failed
 * connection that has a resolution launches it under requestCode, and onActivityResult consumes
 * that code, clears resolving and reconnects.
 */
package com.app.plusone;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ui.resources.StringIds;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;

public class PlusOneController {
	private PlusOneButton plusOneButton;
	Activity activity;
	GoogleApiClient client;
	int requestCode;
	/**
	 * True while a resolution activity is running, so failures in the meantime do not launch
	 * another one.
	 */
	boolean resolving;

	private String url;
	private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new PlusConnectionCallbacks(this);
	private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new ConnectionFailedListener(this);
	private PlusOneButton.OnPlusOneClickListener plusOneClickListener =
			new PlusOneClickListener(this);

	public PlusOneController(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
		url = activity.getString(StringIds.google_plus_one_url);
	}

	public void setPlusOneButton(PlusOneButton plusOneButton) {
		this.plusOneButton = plusOneButton;
		refreshPlusOne();
	}

	public boolean hasUrl() {
		return !TextUtils.isEmpty(url);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) {
			return false;
		}
		resolving = false;
		// A client that is already connecting is left alone rather than asked to connect twice.
		if (client != null && !client.isConnecting()) {
			client.connect();
		}
		return true;
	}

	public void connect() {
		if (hasUrl()) {
			client = new GoogleApiClient.Builder(activity).addConnectionCallbacks(connectionCallbacks)
					.addOnConnectionFailedListener(connectionFailedListener).addApi(Plus.API).build();
		}
	}

	public void onStart() {
		if (client != null) {
			client.connect();
		}
	}

	public void onStop() {
		if (client != null && client.isConnected()) {
			client.disconnect();
		}
	}

	public void refreshPlusOne() {
		if (hasUrl() && plusOneButton != null) {
			plusOneButton.initialize(url, plusOneClickListener);
		}
	}

	public boolean isConnected() {
		return (client == null ? false : client.isConnected());
	}
}
