/*
 * Turns two item types off in the settings' type dialog, then checks that a page's link list
 * groups only what is left. The browser's download button evaluates JavaScript in the shadow
 * WebView. The test answers that callback with a JSON-quoted HTML string holding one PDF link and
 * one image. LinksActivity is then built from the intent the browser started for a result.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	@Test
	public void aPagesLinkListShowsOnlyTheItemTypesLeftCheckedInTheSettings() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
				app.createIntentToLaunchPreferencesActivity()).setup().get();
		// Row 3 opens the dialog of item types; it is posted, so the looper is idled before the
		// dialog is fetched.
		shadowOf(settings.getListView()).performItemClick(3);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
		// Videos and images off, PDFs left on.
		types.getListView().performItemClick(null, 0, 0);
		// Rows 0 and 1 are toggled off, and the positive button saves the choice.
		types.getListView().performItemClick(null, 1, 1);
		types.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		// Runs the page-load callbacks so the WebView counts as loaded before the search.
		shadowOf(browser.getWebView()).performSuccessfulPageLoadClientCallbacks();
		browser.search(Uri.parse("http://example.test/dir/page.html"));
		shadowOf(Looper.getMainLooper()).idle();
		browser.findViewById(ViewIds.titlebarDownload).performClick();
		// The value is a JSON string literal, as evaluateJavascript delivers it, so the HTML
		// inside is escaped.
		shadowOf(browser.getWebView()).getLastEvaluatedJavascriptCallback().onReceiveValue(
				"\"<body><a href=\\\"doc.pdf\\\">Doc</a><img src=\\\"/pic.png\\\"></body>\"");
		LinksActivity links = Robolectric.buildActivity(LinksActivity.class,
				shadowOf(browser).getNextStartedActivityForResult().intent).setup().get();
		// The list fills off the main thread; up to 200 rounds of 10 ms wait for an adapter.
		for (int i = 0; i < 200 && links.getListAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ListView list = links.getListView();
		// Two rows with the PDFs heading first; the image is left out because images were turned
		// off.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(app.getString(StringIds.pdfs),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.textView)).getText().toString());
	}
}
