package com.common.lib.core.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (ad SDK mediation): loads the given sources in priority order and shows the first one
 * that has an ad.
 */
public class AdManager {

	public interface Listener {
	}

	private static AdManager instance = new AdManager();

	private List<AdSourceEntry> sources = new ArrayList<AdSourceEntry>();
	private Activity activity;

	public static AdManager getInstance() {
		return instance;
	}

	public void load(Activity activity, AdProvider... providers) {
		destroy();
		this.activity = activity;
		for (AdProvider provider : providers) {
			AdSourceEntry source = provider.getSource();
			sources.add(source);
			source.load(activity);
		}
	}

	public boolean show() {
		for (AdSourceEntry source : sources) {
			if (source.show(activity)) {
				return true;
			}
		}
		return false;
	}

	public void setListener(Listener listener) {
	}

	public void destroy() {
		for (AdSourceEntry source : sources) {
			source.destroy();
		}
		sources.clear();
		activity = null;
	}
}
