package com.inmobi.commons;

import android.app.Activity;

/**
 * Stand-in for the InMobi SDK set-up.
 */
public class InMobi {

	public static void initialize(Activity activity, String propertyId) {
	}
}
