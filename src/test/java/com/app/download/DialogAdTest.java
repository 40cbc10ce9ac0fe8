/*
 * Checks the dialog ad that DownloadActivity shows before opening media, with the ad view's static
 * fill flag set so an ad loads. Each test builds a fresh activity and idles the main looper before
 * reading the latest dialog. It then clicks the dialog's buttons and checks what each one does.
 * Results go into the shared picked list: the opened runnable adds 100, and the index callback
 * adds the index of the chosen button.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.a.b.dialog.ChoiceDialog;
import com.a.b.dialog.IndexCallback;
import com.mopub.mobileads.MoPubView;
import com.ui.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialog ad shown before opening a download's media.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogAdTest {
	/**
	 * The view intent passed to handleIntentToOpenMedia; the first test expects this exact intent
	 * to be started once the primary button is clicked.
	 */
	private final Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/a.mp4"));
	private final List<Integer> picked = new ArrayList<Integer>();
	/**
	 * Adds 100 when the open path runs; the button indices are -1, 0 and 1, so 100 cannot be taken
	 * for one of them.
	 */
	private final Runnable opened = new Runnable() {
		@Override
		public void run() {
			picked.add(100);
		}
	};

	/**
	 * The fill flag is static, so it is reset after each test to keep a filled ad from carrying
	 * into later tests in the same process.
	 */
	@After
	public void noFill() {
		MoPubView.fill = false;
	}

	private DownloadActivity start() {
		return Robolectric.buildActivity(DownloadActivity.class, new Intent(Intent.ACTION_VIEW)).setup().get();
	}

	/**
	 * Idles the main looper first so a dialog that was posted, not shown at once, is on screen
	 * before it is fetched.
	 */
	private Dialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aFilledAdAsksFirstAndThePrimaryChoiceOpens() {
		MoPubView.fill = true;
		DownloadActivity activity = start();
		activity.handleIntentToOpenMedia(null, open, opened);
		Dialog dialog = shown();
		assertTrue(dialog.isShowing());
		// Nothing starts while the dialog is showing; opening waits for the primary choice.
		assertNull(shadowOf(activity).getNextStartedActivity());
		dialog.findViewById(ViewIds.dialog_ad__button_primary).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(open, shadowOf(activity).getNextStartedActivity());
		assertEquals("[100]", picked.toString());
	}

	@Test
	public void closeChoicesReachTheCallback() {
		MoPubView.fill = true;
		DownloadActivity activity = start();
		IndexCallback callback = new IndexCallback() {
			@Override
			public void onIndex(int index) {
				picked.add(index);
			}
		};
		int[] buttons = {ViewIds.dialog_ad__close, ViewIds.dialog_ad__button_primary,
				ViewIds.dialog_ad__button_secondary};
		for (int button : buttons) {
			// Each round shows a new dialog, because the previous click closed the one shown;
			// showDialogAd returns true while an ad fills.
			assertTrue(activity.showDialogAd(new ChoiceDialog(activity, "Add"), callback));
			shown().findViewById(button).performClick();
		}
		// Close gives -1, primary gives 0 and secondary gives 1, in the order of the buttons
		// array.
		assertEquals("[-1, 0, 1]", picked.toString());
	}
}
