package com.media.core.common;

import android.app.Activity;

/**
 * Tells whether the app came from the Play store, whose rules keep video sites out of reach.
 */
public class StoreChecker {

	private final Activity activity;

	public StoreChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean isRestricted() {
		// The installer is null for an app installed without a store.
		String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
		// The constant is on the left, so a null installer gives false.
		return "com.android.vending".equals(installer);
	}
}
