package com.common.lib.core.mediation;

import android.app.Activity;

import com.common.lib.core.unit.AdUnit;

/**
 * Stand-in (ad SDK mediation): an interstitial request for one ad unit; no network fills it.
 */
public class AdRequest implements AdProvider, AdSourceEntry {

	private AdUnit unit;

	public AdRequest(AdUnit unit) {
		this.unit = unit;
	}

	@Override
	public AdSourceEntry getSource() {
		return this;
	}

	@Override
	public void load(Activity activity) {
	}

	@Override
	public boolean show(Activity activity) {
		return false;
	}

	@Override
	public void destroy() {
	}
}
