package com.adkit.ads.common;

import android.app.Activity;

/**
 * Base of the ad handlers kept per activity.
 */
public class ActivityAdHandler {

	/**
	 * Ends the activity's ad; nothing to do here.
	 */
	public void showExitBead(Activity activity) {
	}
}
