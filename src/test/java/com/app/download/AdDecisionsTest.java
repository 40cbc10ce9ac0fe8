package com.app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.ads.points.client.api.PointManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Whether ads are on, and the exit ad that keeps the back key on the home screen while they are.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDecisionsTest {

	private boolean backLeavesHome() {
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		activity.onBackPressed();
		// While ads are on, back shows the exit ad instead of finishing, so finishing means ads
		// are off.
		return activity.isFinishing();
	}

	/** Bought elsewhere: a second client of the point service, unknown to the app. */
	private void buyTheAdFreeItemElsewhere() {
		PointManager elsewhere = new PointManager(RuntimeEnvironment.getApplication());
		// Exactly the item's price, 300 points, is added and then spent on it.
		elsewhere.addPoints(300, response -> { });
		elsewhere.purchase("mclip.disad", 300, response -> { });
	}

	@Test
	public void withoutAPointManagerAdsStayOnThoughTheAdFreeItemIsOwned() {
		buyTheAdFreeItemElsewhere();
		// Only the splash sets up point system V2.
		assertFalse(backLeavesHome());
	}

	/** AppBase's clock is the real one unless Robolectric instruments it. */
	@Config(instrumentedPackages = "com.app.download.AppBase")
	@Test
	public void anOwnedAdFreeItemTurnsAdsOffOnceTheCachedAnswerExpires() {
		// The splash sets up the point manager that the ad check reads.
		Robolectric.buildActivity(SplashActivity.class).create();
		assertFalse(backLeavesHome());
		buyTheAdFreeItemElsewhere();
		// At 59 s the cached "not owned" answer still holds. At 61 s it has expired, so it lasts
		// between 59 and 61 s.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
		assertFalse(backLeavesHome());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		assertTrue(backLeavesHome());
	}
}
