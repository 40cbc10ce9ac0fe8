package com.app.download;

import android.support.v4.app.FragmentManager;

/**
 * Rebuilds the options menu whenever the back stack changes the shown fragment, so the menu acts on
 * that fragment.
 */
class MenuRefresher implements FragmentManager.OnBackStackChangedListener {

	final BrowserActivity activity;

	MenuRefresher(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
		// Called after every push and pop, so the menu is rebuilt for the fragment now on top.
		activity.supportInvalidateOptionsMenu();
	}
}
