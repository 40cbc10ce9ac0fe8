package com.common.core.app.provider.setup;

import android.content.Context;

/**
 * Start-up hook for builds whose feature flags enable the provider; it prepares nothing.
 */
public class ProviderInitializer {
	/**
	 * Does nothing; the context is not used.
	 */
	public static void init(Context context) {
	}
}
