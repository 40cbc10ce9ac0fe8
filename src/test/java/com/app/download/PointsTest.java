/*
 * Exercises the point system through the app's real screens: the launch bonus, share bonuses, the
 * points screen, buying the hide-ads item, video rewards and billing error dialogs. Most tests
 * begin with startApp, which runs SplashActivity from the launcher intent and builds the
 * BrowserActivity it starts. points() reads the wallet through the app's PointManagerWrapper, and
 * addPoints tops it up through the wrapped manager. The expected balances follow from a launch
 * bonus of 10, share bonuses of 20 and an item costing 300, so adding 290 to the bonus buys it
 * exactly.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.WatchVideoAdActivity;

import com.app.download.points.PointManager;
import com.app.download.points.wrapper.v2.PointManagerWrapper;
import com.app.download.reward.PointsManager;
import com.common.ads.points.client.api.PointRequestCallback;
import com.common.ads.points.client.api.PointResponse;
import com.common.core.billing.iab.error.IabError;
import com.common.core.billing.iab.result.IabResult;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	/**
	 * Ignores the response; the test reads the resulting balance back from the wallet instead.
	 */
	private static final PointRequestCallback IGNORE = new PointRequestCallback() {
		@Override
		public void onResponse(PointResponse response) {
		}
	};

	private SplashActivity splash;

	/** Starts the app from its launcher and opens the main screen the splash starts. */
	private BrowserActivity startApp() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Idles the main looper so the splash has started the main screen before the started
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), main.getComponent().getClassName());
		return Robolectric.buildActivity(BrowserActivity.class, main).setup().get();
	}

	private PointManager points() {
		return app.getPointManagerWrapper();
	}

	/** The test's own call on the point service: adds points to the wallet. */
	private void addPoints(int points) {
		((PointManagerWrapper) points()).getPointManager().addPoints(points, IGNORE);
	}

	/**
	 * Reads the standard message view that AlertDialog uses for its text.
	 */
	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void startSetsUpPointSystemV2GetsTheInnateItemAndTheLaunchBonusOnce() {
		startApp();
		// Reads pointManagerStatus directly from the splash instance that startApp kept.
		assertSame(PointManagerStatus.Ready, splash.pointManagerStatus);
		assertTrue(points().hasItem("mclip.innate"));
		assertEquals(app.getString(StringIds.pts_launch_bonus_received), message(ShadowDialog.getLatestDialog()));
		// 10 is the launch bonus alone, added to an empty wallet.
		assertEquals(10, points().getPoints());

		// A second main screen must neither pay the bonus again nor show another dialog; the bonus
		// dialog stays the only one shown.
		Robolectric.buildActivity(BrowserActivity.class).setup();
		assertEquals(10, points().getPoints());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void shareBonusesPayOnceFromHomeIconsAndFromTheShareSheet() {
		BrowserActivity main = startApp();
		main.findViewById(ViewIds.menu_icon_twitter).performClick();
		// The first share pays 20 on top of the launch 10; the repeated click pays nothing.
		assertEquals(30, points().getPoints());
		main.findViewById(ViewIds.menu_icon_twitter).performClick();
		assertEquals(30, points().getPoints());

		shadowOf(app).checkActivities(true);
		// Three picks add a single 20, taking 30 to 50: item 1 pays on its first pick only, and
		// neither its repeat nor item 0 pays.
		for (int target : new int[] { 1, 1, 0 }) {
			main.findViewById(ViewIds.titlebarShare).performClick();
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(target);
		}
		assertEquals(50, points().getPoints());
	}

	/** Opens the points screen from home's "Hide ads". */
	private WatchVideoAdActivity openPointsScreen() {
		BrowserActivity main = startApp();
		main.findViewById(ViewIds.top_hide_ad).performClick();
		Intent screen = shadowOf(main).getNextStartedActivity();
		assertEquals(WatchVideoAdActivity.class.getName(), screen.getComponent().getClassName());
		return Robolectric.buildActivity(WatchVideoAdActivity.class, screen).setup().get();
	}

	@Test
	public void pointsScreenShareBonusPaysOnceAndShowsAsReceived() {
		WatchVideoAdActivity screen = openPointsScreen();
		screen.findViewById(R.id.share_for_points).performClick();
		View twitter = ShadowDialog.getLatestDialog().findViewById(ViewIds.twitter);
		// Before the bonus is taken, the row offers it.
		assertEquals("Share on Twitter: +20 points", ((TextView) twitter.findViewById(ViewIds.textView)).getText().toString());
		twitter.findViewById(ViewIds.imageButton).performClick();
		// A second click on the same button pays nothing, so the balance stays at 10 + 20 = 30;
		// the row then shows the consumed text and its button is disabled.
		twitter.findViewById(ViewIds.imageButton).performClick();
		assertEquals(30, points().getPoints());
		assertEquals(app.getString(StringIds.pts_share_service_consumed),
				((TextView) twitter.findViewById(ViewIds.textView)).getText().toString());
		assertFalse(twitter.findViewById(ViewIds.imageButton).isEnabled());
	}

	private ListView openItemPicker(WatchVideoAdActivity screen) {
		screen.findViewById(R.id.use_points).performClick();
		// The picker dialog is posted, so the looper is idled before its list is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) ShadowDialog.getLatestDialog().findViewById(ViewIds.listView);
	}

	@Test
	public void pointsScreenItemIsDisabledUntilThePointsPayForIt() {
		WatchVideoAdActivity screen = openPointsScreen();
		// With only the 10 launch points, the item at position 0 cannot be picked.
		assertFalse(openItemPicker(screen).getAdapter().isEnabled(0));
		ShadowDialog.getLatestDialog().dismiss();

		// 290 plus the launch 10 makes 300, which the purchase takes in full, leaving 0 and ads
		// turned off.
		addPoints(290);
		ListView items = openItemPicker(screen);
		assertTrue(items.getAdapter().isEnabled(0));
		shadowOf(items).performItemClick(0);
		assertEquals(0, points().getPoints());
		assertFalse(app.isAdvertisementEnabled());
	}

	/**
	 * Opens settings through the app's own intent and clicks row 0, which the callers treat as the
	 * hide-ads entry.
	 */
	private SettingActivity pickHideAd() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
				app.createIntentToLaunchPreferencesActivity(1)).setup().get();
		shadowOf(settings.getListView()).performItemClick(0);
		return settings;
	}

	@Test
	public void hideAdsWithPointsShortageThenSuccessThenAlreadyOwned() {
		startApp();
		SettingActivity settings = pickHideAd();
		// With only the launch 10 points, the pick shows a shortage dialog whose positive button
		// leads to the points screen.
		AlertDialog shortage = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(StringIds.please_charge_points), message(shortage));
		shortage.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(WatchVideoAdActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		// Looked up before buying so the result can be compared by identity with assertSame.
		com.app.download.points.PointItem disad = app.getItemManagerWrapper().findItem("mclip.disad");
		addPoints(290);
		// Topping up alone leaves ads enabled; only the purchase turns them off.
		assertTrue(app.isAdvertisementEnabled());
		settings = pickHideAd();
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(app.getString(StringIds.advertisements_disabled), message(notice));
		assertFalse(app.isAdvertisementEnabled());
		assertEquals(0, points().getPoints());
		notice.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// Dismissing the notice finishes settings with a result from which ItemSelectionHelper
		// returns the very same item object.
		assertTrue(settings.isFinishing());
		assertSame(disad, com.app.download.item.ItemSelectionHelper.extractSelectedItem(app.getItemManagerWrapper(),
				shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent()));

		// A third pick, with the item already owned, finishes at once with RESULT_OK.
		settings = pickHideAd();
		assertTrue(settings.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
	}

	@Test
	public void pointsScreenVideoWithNoFillSaysExhaustedAndARewardAddsPointsWithAToast() {
		WatchVideoAdActivity screen = openPointsScreen();
		screen.findViewById(R.id.watch_video).performClick();
		// With no ad fill, the watch-video button shows the exhausted message instead of playing.
		assertEquals(app.getString(StringIds.pts_ad_exhaused), message(ShadowDialog.getLatestDialog()));

		// Calls the reward path directly: 50 on top of the launch 10 makes 60, announced in a
		// toast.
		PointsManager.getInstance().getPointsUpdater().onReward(50);
		assertEquals(60, points().getPoints());
		assertEquals("50 points added. You now have 60 points.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void billingErrorDialogsNameTheSkuAndRetry() {
		Activity main = startApp();
		// A one-element array lets the anonymous Runnable count retries in a local variable.
		final int[] retries = new int[1];
		AlertDialog sync = app.newAlertDialogBuilderForSynchronizationError(main, "mclip.disad", new Runnable() {
			@Override
			public void run() {
				retries[0]++;
			}
		}).show();
		assertEquals("Could not synchronise the purchase of mclip.disad.", message(sync));
		sync.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the looper is idled, the positive button has run the retry exactly once.
		assertEquals(1, retries[0]);

		// Empty IabError and IabResult objects are enough here; the message names only the SKU
		// passed in.
		AlertDialog pointify = app.newAlertDialogBuilderForPointifyError(main, new IabError(), new IabResult(), "sku").show();
		assertEquals("Could not turn the purchase of sku into points.", message(pointify));
	}
}
