package com.common.lib.core.mediation;

import android.app.Activity;

import com.b.a.a.bead.ExitBeadAd;

import jp.beyond.bead.Bead;

/**
 * Stand-in (ad SDK mediation): the exit bead the app has already requested, as a source.
 */
public class BeadAdSource implements AdSourceEntry {

	private ExitBeadAd manager;

	public BeadAdSource(ExitBeadAd manager) {
		this.manager = manager;
	}

	@Override
	public void load(Activity activity) {
	}

	@Override
	public boolean show(Activity activity) {
		Bead bead = manager.getBead();
		return bead != null && bead.showAd(activity);
	}

	@Override
	public void destroy() {
	}
}
