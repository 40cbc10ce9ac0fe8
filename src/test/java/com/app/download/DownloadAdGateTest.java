package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;

import com.app.ui.resources.ArrayIds;
import com.app.ui.resources.BoolIds;
import com.base.core.ObjectStore;
import com.ui.resources.ViewIds;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The ad gate between picking links on a page and the download screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadAdGateTest.BeadFirst.class)
public class DownloadAdGateTest {

	/** The app's config puts the bead ad first at the download gate ("midl"). */
	@Implements(Resources.class)
	public static class BeadFirst extends ShadowResources {
		@RealObject
		Resources real;

		@Implementation
		protected boolean getBoolean(int id) {
			return id == BoolIds.bead_has_higher_priority || reflector(Values.class, real).getBoolean(id);
		}

		@Implementation
		protected String[] getStringArray(int id) {
			return id == ArrayIds.bead_prioritized_interstitial_ad_types ? new String[] { "midl" }
					: reflector(Values.class, real).getStringArray(id);
		}
	}

	@ForType(Resources.class)
	interface Values {
		@Direct
		boolean getBoolean(int id);

		@Direct
		String[] getStringArray(int id);
	}

	@Test
	public void withTheBeadFirstTheDownloadStartsOnceWhenItsEmptyAdFlowEnds() {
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
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("DOWNLOAD_MULTIPLE_ITEMS", started.getAction());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
