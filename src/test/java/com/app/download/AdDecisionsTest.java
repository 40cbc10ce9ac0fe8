package com.app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Whether ads are on, and the exit ad that keeps the back key on the home screen while they are.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDecisionsTest {

	private boolean backLeavesHome() {
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		activity.onBackPressed();
		return activity.isFinishing();
	}

	@Test
	public void adsStayOnUntilTheAdFreeItemIsOwned() {
		AppBase app = (AppBase) RuntimeEnvironment.getApplication();
		// Point system V2 is not set up yet, so ads are on.
		assertFalse(backLeavesHome());

		app.setupPointManagerV2(new PointManagerSetupListener() {
			@Override
			public void onPointsUpdated() {
			}

			@Override
			public void onSetupFinished(boolean success, int errorCode) {
			}
		});
		SharedPreferences wallet = app.getSharedPreferences("point_service_wallet", 0);
		wallet.edit().putBoolean("item.mclip.disad", true).commit();
		assertFalse(app.isAdvertisementEnabled());
		assertTrue(backLeavesHome());
	}
}
