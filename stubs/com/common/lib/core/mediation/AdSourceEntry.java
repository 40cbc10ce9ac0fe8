package com.common.lib.core.mediation;

import android.app.Activity;

/**
 * Stand-in (ad SDK mediation): one mediated ad source.
 */
public interface AdSourceEntry {
	void load(Activity activity);

	/**
	 * @return true when an ad is now on screen.
	 */
	boolean show(Activity activity);

	void destroy();
}
