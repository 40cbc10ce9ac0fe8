/*
 * onCreate stacks preference resources onto one screen, then registers this activity as click
 * listener for the three action keys. A click on a key opens one of three paths: spending points
 * on the hide-ad item, opening the ad-free app's URI, or the reward-video screen. showNotice and
 * onAdvertisementsAlreadyDisabled both store the OK result with the item id before their dialog or
 * finish, so the caller learns of ownership however the screen closes.
 */
package com.app.download;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.WatchVideoAdActivity;

import com.app.download.points.PointItem;
import com.base.lib.AnalyticsSession;
import com.ui.resources.PreferenceIds;
import com.ui.resources.StringIds;

/**
 * The settings screen. Extra "type" 0 shows the base screens and the extra ones the application's
 * recipe names; 1 shows only the hide-ad screen, and once the hide-ad item is owned its id is
 * returned in the result (extra "itemId").
 */
public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {

	public static final String EXTRA_ITEM_ID = "itemId";

	/**
	 * Must equal the catalogue id in ItemSettings; otherwise findItem returns nothing and the
	 * hide-ad click does nothing.
	 */
	static final String HIDE_AD_ITEM_ID = "mclip.disad";

	private AppBase getSgApplication() {
		return (AppBase) this.getApplication();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra reads as 0, so any value but 1 builds the full screen.
		if (this.getIntent().getIntExtra("type", 0) == 1) {
			this.addPreferencesFromResource(PreferenceIds.preferences_extra_hide_ad);
		} else {
			this.addPreferencesFromResource(PreferenceIds.preferences_base);
			this.addPreferencesFromResource(PreferenceIds.preferences_base_interesting_items);
			this.addPreferencesFromResource(PreferenceIds.preferences_base_playlist);

			// The recipe's resource ids are added in order after the three base resources;
			// isPremium and isTrial each append one more screen.
			SettingPreferencesRecipe recipe = this.getSgApplication().getSettingActivityPreferencesRecipe();
			for (int id : recipe.ids) {
				this.addPreferencesFromResource(id);
			}
			if (recipe.isPremium) {
				this.addPreferencesFromResource(PreferenceIds.preferences_extra_hide_ad);
			}
			if (recipe.isTrial) {
				this.addPreferencesFromResource(PreferenceIds.preferences_extra_adless_app);
			}
		}

		// A key absent from the loaded resources gives null; for example, with type 1 only the
		// hide-ad screen is loaded, so the other keys are skipped.
		for (String key : new String[] { "hideAd", "adlessApp", "getPoints" }) {
			Preference preference = this.findPreference(key);
			if (preference != null) {
				preference.setOnPreferenceClickListener(this);
			}
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if ("hideAd".equals(key)) {
			this.purchaseHideAdItem();
		} else if ("adlessApp".equals(key)) {
			this.getSgApplication().openUriForAdlessApplication(this);
		} else {
			this.launchPurchaseActivity();
		}
		return true;
	}

	private void purchaseHideAdItem() {
		AppBase app = this.getSgApplication();
		// Without either point wrapper, the click does nothing and shows no message.
		if (app.getPointManagerWrapper() == null || app.getItemManagerWrapper() == null) {
			return;
		}
		PointItem item = app.getItemManagerWrapper().findItem(HIDE_AD_ITEM_ID);
		if (item != null) {
			// The handler gets this activity, the item and a new analytics session to act on the
			// outcome of spending the points.
			app.getPointManagerWrapper().consumeItem(item, new AdRemovalHandler(this, item, new AnalyticsSession()));
		}
	}

	/**
	 * The hide-ad item is owned: the caller gets its id.
	 */
	private void returnHideAdItem() {
		this.setResult(RESULT_OK, new Intent().putExtra(EXTRA_ITEM_ID, HIDE_AD_ITEM_ID));
	}

	void showNotice(String message, final Runnable onDismiss) {
		// The result is set before the dialog appears, so backing out of the dialog still returns
		// the item id.
		this.returnHideAdItem();
		new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(StringIds.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Runs on any dismissal, both the OK button and a cancel.
						onDismiss.run();
					}
				})
				.show();
	}

	void onAdvertisementsAlreadyDisabled() {
		this.returnHideAdItem();
		// Finishing after setResult delivers the item id to the caller at once.
		this.finish();
	}

	/**
	 * Points are earned on the reward-video screen.
	 */
	void launchPurchaseActivity() {
		this.startActivity(WatchVideoAdActivity.newIntent(this));
	}

}
