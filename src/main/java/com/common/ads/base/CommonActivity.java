package com.common.ads.base;

import android.app.Activity;

import com.base.core.ads.ClassRegistry;

/**
 * Gives activities the class look-ups of the app's class map.
 */
public class CommonActivity extends Activity {
	/**
	 * Activities and services share one registry, so both look-ups return the same mapping for a
	 * class.
	 */
	public static Class resolveActivityClass(Class cls) {
		return ClassRegistry.getInstance().getImplementation(cls);
	}

	public static Class resolveServiceClass(Class cls) {
		return ClassRegistry.getInstance().getImplementation(cls);
	}
}
