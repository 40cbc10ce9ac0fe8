package com.app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;

import com.ui.resources.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	@SuppressWarnings("deprecation")
	@Test
	public void showsTheRecipeScreensAndAChangedCapacityReachesTheDownloads() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
				app.createIntentToLaunchPreferencesActivity()).setup().get();
		for (String key : new String[] { "historyCapacity", "postsNotification", "downloadHQVideos",
				"interestingItemTypes", "addDownloadsToPlaylist", "getPoints", "hideAd", "adlessApp" }) {
			assertNotNull(key, activity.findPreference(key));
		}
		MultiSelectListPreference types = (MultiSelectListPreference) activity.findPreference("interestingItemTypes");
		assertArrayEquals(new CharSequence[] {
				app.getString(StringIds.prefval_interesting_item_type_video),
				app.getString(StringIds.prefval_interesting_item_type_image),
				app.getString(StringIds.prefval_interesting_item_type_pdf) }, types.getEntryValues());

		assertEquals(30, app.getHistoryCapacity());
		((ListPreference) activity.findPreference("historyCapacity")).setValue("50");
		assertEquals(50, app.getHistoryCapacity());
	}

}
