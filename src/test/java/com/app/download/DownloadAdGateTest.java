package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.base.core.ObjectStore;
import com.ui.resources.ViewIds;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad gate between picking links on a page and the download screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadAdGateTest {

	@Test
	public void theDownloadStartsWhenTheAdFlowEnds() {
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		activity.search(Uri.parse("http://127.0.0.1:1/page"));
		shadowOf(Looper.getMainLooper()).idle();
		WebFragment fragment = (WebFragment) activity.getSupportFragmentManager()
				.findFragmentById(ViewIds.fragmentContainer);
		shadowOf(activity).getNextStartedActivity();

		SimpleInterestingItem item = new SimpleInterestingItem(new DownloadTaskFactory());
		item.setType(1);
		item.setUri(Uri.parse("http://127.0.0.1:1/a.mp4"));
		item.setFileName("a.mp4");
		ArrayList<LinkItem> picked = new ArrayList<LinkItem>();
		picked.add(item);
		Intent result = new Intent().putExtra(LinksActivity.EXTRA_RESULT_OBJECT_MAP_ID,
				ObjectStore.getInstance().put(picked));
		fragment.onActivityResult(1, Activity.RESULT_OK, result);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("DOWNLOAD_MULTIPLE_ITEMS", started.getAction());

		// With the interstitial and the "dl" bead on, their empty networks end the flow once.
		final int[] runs = {0};
		AdManager gate = new AdManager(null, new DownloadAdListener(fragment), "dl");
		gate.setAdsEnabled(true);
		gate.showAd(activity, new Runnable() {
			@Override
			public void run() {
				runs[0]++;
			}
		});
		assertEquals(1, runs[0]);
	}
}
