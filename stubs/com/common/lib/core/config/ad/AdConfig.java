package com.common.lib.core.config.ad;

import android.content.Context;

/**
 * Stand-in (ad SDK): ad settings of the app; no fallback unit is configured.
 */
public class AdConfig {

	public static String getFallbackUnitId(Context context) {
		return null;
	}
}
