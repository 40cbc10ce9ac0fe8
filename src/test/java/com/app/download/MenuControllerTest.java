/*
 * Clicks the toolbar, the home icons and the share sheet of a BrowserActivity and checks the
 * screen or intent each one starts, read from the shadow's queue of started activities. Each test
 * gets a freshly set up activity. Sharing goes through share(), which opens the five-item sheet
 * and picks one entry. Whether the text goes to an installed app or to a web page depends on what
 * the package manager resolves once checkActivities is on.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.VideoImportActivity;
import app.playlist.activity.PlaylistActivity;

import com.app.movielist.MovieListFragment;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuControllerTest {

	/**
	 * JUnit creates a new instance for each test method, so these initializers give every test its
	 * own app reference and freshly set up activity.
	 */
	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	private final BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();

	/**
	 * Pops the next started activity, so each call uses up one recorded start.
	 */
	private String startedClass() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachToolbarActionStartsItsScreen() {
		// views and screens are parallel arrays, paired by index.
		int[] views = { ViewIds.titlebarSettings, ViewIds.titlebarHistory, ViewIds.playlist, ViewIds.videosOnDevice };
		Class<?>[] screens = { SettingActivity.class, DownloadActivity.class, PlaylistActivity.class, VideoImportActivity.class };
		for (int i = 0; i < views.length; ++i) {
			activity.findViewById(views[i]).performClick();
			assertEquals(screens[i].getName(), startedClass());
		}
		// News swaps a fragment instead of starting an activity, so the looper is idled to apply
		// the transaction before the container is checked.
		activity.findViewById(ViewIds.titlebarNews).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof MovieListFragment);
	}

	@Test
	public void homeIconsOpenTheirPages() {
		int[] views = { ViewIds.menu_icon_about, ViewIds.menu_icon_help, ViewIds.menu_icon_twitter,
				ViewIds.menu_icon_facebook, ViewIds.menu_icon_moreapps, ViewIds.top_use_adless_app };
		// Paired with views by index; the four local pages end in /download, and the share page
		// ends with an empty u= parameter.
		String[] pages = { "http://localhost:8000/page/about/download", "http://localhost:8000/page/help/download",
				"http://localhost:8000/page/twitter/download", "http://www.facebook.com/sharer/sharer.php?u=",
				"http://localhost:8000/page/apps/download", "http://localhost:8000/page/adless/download" };
		for (int i = 0; i < views.length; ++i) {
			activity.findViewById(views[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(pages[i], intent.getDataString());
			// more apps and the ad-less app go to the browser app, the others to the in-app web view
			assertEquals(i >= 4, Intent.ACTION_VIEW.equals(intent.getAction()));
		}
	}

	/**
	 * Each call opens a new sheet and takes the latest dialog; target is the list position
	 * clicked.
	 */
	private Intent share(int target) {
		activity.findViewById(ViewIds.titlebarShare).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(5, dialog.getListView().getCount());
		shadowOf(dialog).clickOnItem(target);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareSendsTheTextToAnInstalledAppElseOpensTheWebPage() {
		// With checkActivities on, only the ResolveInfo registered below makes the send intent
		// resolvable, so item 0 sends to that package, while item 1 resolves nothing and opens
		// WebViewActivity on the sharer page instead.
		shadowOf(app).checkActivities(true);
		ResolveInfo twitter = new ResolveInfo();
		twitter.activityInfo = new ActivityInfo();
		twitter.activityInfo.packageName = "com.twitter.android";
		twitter.activityInfo.name = "Composer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.twitter.android"), twitter);

		Intent sent = share(0);
		assertEquals("com.twitter.android", sent.getPackage());
		// The shared text starts with the app name in square brackets, followed by a space.
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("[" + app.getString(StringIds.app_name) + "] "));

		Intent web = share(1);
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("/sharer/sharer.php", web.getData().getPath());
	}

	@Test
	public void theBrowserSharesThePageShown() {
		shadowOf(app).checkActivities(true);
		// Loads a page first so the share carries that page's address; the looper is idled so the
		// load takes effect.
		activity.search(Uri.parse("http://example.test/page"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent web = share(2);
		assertEquals("line.me", web.getData().getHost());
		// The page address appears URL-encoded in the share link, with the slash written as %2F.
		assertTrue(web.getDataString().contains("example.test%2Fpage"));
	}

}
