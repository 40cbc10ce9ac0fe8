package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Stand-in (Google Play services): a failed connection with no way to resolve it.
 */
public class ConnectionResult {
	public boolean hasResolution() {
		return false;
	}

	public PendingIntent getResolution() {
		return null;
	}
}
