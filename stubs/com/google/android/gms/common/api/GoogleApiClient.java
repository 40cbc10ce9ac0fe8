package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in (Google Play services): Play services are missing, so a connect fails at once without a
 * resolution and the client is never connected.
 */
public class GoogleApiClient {
	private OnConnectionFailedListener failedListener;

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context) {
		}

		/**
		 * Callbacks are dropped here, unlike Play services, which registers them.
		 */
		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			client.failedListener = listener;
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}

	/**
	 * Fails within connect, whereas Play services reports the outcome later, asynchronously.
	 */
	public void connect() {
		if (failedListener != null) {
			failedListener.onConnectionFailed(new ConnectionResult());
		}
	}

	public void disconnect() {
	}

	public boolean isConnected() {
		return false;
	}

	public boolean isConnecting() {
		return false;
	}
}
