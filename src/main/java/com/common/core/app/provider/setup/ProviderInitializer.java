package com.common.core.app.provider.setup;

import android.content.Context;

/**
 * Start-up hook for builds whose feature flags enable the provider. Nothing in the app reads what a
 * provider would supply, so there is nothing to prepare.
 */
public class ProviderInitializer {
	public static void init(Context context) {
	}
}
