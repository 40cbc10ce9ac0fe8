package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.VideoImportActivity;
import app.playlist.activity.PlaylistActivity;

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

	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	private final BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();

	private String startedClass() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachToolbarActionStartsItsScreen() {
		int[] views = { ViewIds.titlebarSettings, ViewIds.titlebarHistory, ViewIds.playlist, ViewIds.videosOnDevice };
		Class<?>[] screens = { SettingActivity.class, DownloadActivity.class, PlaylistActivity.class, VideoImportActivity.class };
		for (int i = 0; i < views.length; ++i) {
			activity.findViewById(views[i]).performClick();
			assertEquals(screens[i].getName(), startedClass());
		}
	}

	private Intent share(int target) {
		activity.findViewById(ViewIds.titlebarShare).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(5, dialog.getListView().getCount());
		shadowOf(dialog).clickOnItem(target);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareSendsTheTextToAnInstalledAppElseOpensTheWebPage() {
		shadowOf(app).checkActivities(true);
		ResolveInfo twitter = new ResolveInfo();
		twitter.activityInfo = new ActivityInfo();
		twitter.activityInfo.packageName = "com.twitter.android";
		twitter.activityInfo.name = "Composer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.twitter.android"), twitter);

		Intent sent = share(0);
		assertEquals("com.twitter.android", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("[" + app.getString(StringIds.app_name) + "] "));

		Intent web = share(1);
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("/sharer/sharer.php", web.getData().getPath());
	}

}
