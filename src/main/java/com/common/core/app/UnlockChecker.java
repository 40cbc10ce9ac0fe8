package com.common.core.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the unlocked state of the app in the default shared preferences.
 */
public class UnlockChecker {
	private static final String KEY = "unlocked";

	private final SharedPreferences prefs;

	public UnlockChecker(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean isUnlocked() {
		// False until setUnlocked(true) has been stored.
		return prefs.getBoolean(KEY, false);
	}

	public void setUnlocked(boolean unlocked) {
		// commit writes synchronously, so a read right after, even after a restart, sees the new
		// value.
		prefs.edit().putBoolean(KEY, unlocked).commit();
	}
}
