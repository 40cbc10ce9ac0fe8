/*
 * Drives BrowserActivity and nearby screens (LinksActivity, WebViewActivity, MovieHomeActivity)
 * with Robolectric's shadow WebView, which loads nothing. The tests therefore fire page-load
 * callbacks and JavaScript results by hand, then drain the main looper. Helpers start the app
 * through the splash, open a page, and poll until worker threads answer. Tests cover the search
 * URL, the options menu after back and a new search, recreation keeping fragments and URL, the
 * unsupported-site dialog, and link extraction back into a download intent. They also cover Vimeo
 * pages.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.a.b.download.Download;
import com.app.movielist.MovieListFragment;
import com.base.core.ObjectStore;
import com.actionbarsherlock.view.MenuItem;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the worker thread's answer has arrived. */
	private static void awaitWorker(Check check) throws Exception {
		// At most 200 rounds 10 ms apart, about 2 s. The assertion after the loop makes a timeout
		// fail.
		for (int i = 0; i < 200 && !check.done(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(check.done());
	}

	private interface Check {
		boolean done();
	}

	/** Starts the app from its launcher: the splash sets up the video sites and opens the main screen. */
	private Intent startApp() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		idle();
		// Returns the intent the splash started, so openPage can build the main screen with what
		// the splash put into it.
		return shadowOf(splash).getNextStartedActivity();
	}

	private BrowserActivity openPage(String url) {
		return openPage(new Intent(app, BrowserActivity.class), url);
	}

	private BrowserActivity openPage(Intent main, String url) {
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, main).setup().get();
		// as the WebView engine would: each URL loaded runs the page-load callbacks
		shadowOf(browser.getWebView()).performSuccessfulPageLoadClientCallbacks();
		// Loading the URL is what fires the page-load callbacks set up above.
		browser.search(Uri.parse(url));
		idle();
		return browser;
	}

	@Test
	public void theHomeSearchLoadsTheQueryUri() {
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		idle();
		((EditText) browser.findViewById(ViewIds.searchText)).setText("cats dogs");
		browser.findViewById(ViewIds.button_search).performClick();
		idle();
		// The query's space is encoded as %20 in the q parameter.
		assertEquals("http://www.google.com/search?q=cats%20dogs", shadowOf(browser.getWebView()).getLastLoadedUrl());
	}

	@Test
	public void theMenuActsOnThePageShownAfterBackAndANewSearch() {
		BrowserActivity browser = openPage("http://example.test/a");
		browser.onBackPressed();
		idle();
		browser.search(Uri.parse("http://example.test/b"));
		idle();
		// A dynamic proxy answers every MenuItem call with 9, so getItemId reports item 9. The
		// test expects that item to show a dialog for the page now shown.
		MenuItem goTo = (MenuItem) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { MenuItem.class }, (proxy, method, args) -> 9);
		assertTrue(browser.onOptionsItemSelected(goTo));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aRecreatedMainScreenKeepsWhatItShows() {
		ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class).setup();
		browser.get().search(Uri.parse("http://example.test/a"));
		idle();
		browser.get().getWebView().loadUrl("http://example.test/b");
		// recreate destroys and rebuilds the activity. The rebuilt screen must still hold a
		// WebFragment and reload example.test/b, which was loaded on the WebView directly rather
		// than through search.
		browser.recreate();
		idle();
		assertTrue(browser.get().getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof WebFragment);
		assertEquals("http://example.test/b", shadowOf(browser.get().getWebView()).getLastLoadedUrl());

		ActivityController<MovieHomeActivity> home = Robolectric.buildActivity(MovieHomeActivity.class).setup();
		home.get().showAllNewMovies();
		idle();
		// The movie home screen must likewise keep its MovieListFragment after recreation.
		home.recreate();
		idle();
		assertTrue(home.get().getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof MovieListFragment);
	}

	@Test
	public void onlyAVideoSiteShowsTheUnsupportedDialog() {
		openPage("http://example.test/");
		// An ordinary site shows no dialog; the YouTube URL below must show the unsupported-site
		// message.
		assertNull(ShadowDialog.getLatestDialog());

		openPage("http://www.youtube.com/watch?v=abc");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(StringIds.this_site_is_unsupported),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void pageLinksGiveSectionsAndTheCheckedItemsComeBackAsDownloads() throws Exception {
		BrowserActivity browser = openPage("http://example.test/dir/page.html");
		browser.findViewById(ViewIds.titlebarDownload).performClick();
		// Feeds the JavaScript callback a JSON-encoded HTML string with a PDF link, a page link
		// and an image.
		shadowOf(browser.getWebView()).getLastEvaluatedJavascriptCallback().onReceiveValue(
				"\"<body><a href=\\\"doc.pdf\\\">Doc</a><a href=\\\"next.html\\\">Next</a>"
						+ "<img src=\\\"/pic.png\\\"></body>\"");
		// The evaluated page is handed to LinksActivity, started for a result.
		Intent extract = shadowOf(browser).getNextStartedActivityForResult().intent;

		final LinksActivity links = Robolectric.buildActivity(LinksActivity.class, extract).setup().get();
		awaitWorker(new Check() {
			public boolean done() {
				return links.getListAdapter() != null;
			}
		});
		ListView list = links.getListView();
		// Five rows means three headers plus two items. Videos sits at 0 with no items, the image
		// at 2 and the PDF at 4, and next.html gets no row.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals(app.getString(StringIds.videos), headerText(list, 0));
		assertEquals(app.getString(StringIds.images), headerText(list, 1));
		assertEquals(app.getString(StringIds.pdfs), headerText(list, 3));
		assertFalse(links.findViewById(ViewIds.downloadButton).isEnabled());

		// Checking the PDF row enables the download button, which is off while nothing is checked.
		list.performItemClick(null, 4, 4);
		assertTrue(links.findViewById(ViewIds.downloadButton).isEnabled());
		links.findViewById(ViewIds.downloadButton).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(links).getResultCode());

		shadowOf(browser).receiveResult(extract, Activity.RESULT_OK, shadowOf(links).getResultIntent());
		idle();
		Intent enqueue = shadowOf(browser).getNextStartedActivity();
		assertEquals(DownloadActivity.class.getName(), enqueue.getComponent().getClassName());
		// The downloads travel through ObjectStore, keyed by the enqueue intent, not as an intent
		// extra.
		ArrayList downloads = (ArrayList) ObjectStore.getInstance().get(enqueue, "DOWNLOADS_OBJECT_MAP_ID");
		assertEquals(1, downloads.size());
		// The relative doc.pdf resolves against the page's directory.
		assertEquals("http://example.test/dir/doc.pdf", ((Download) downloads.get(0)).getSourceUri().toString());
	}

	private static String headerText(ListView list, int position) {
		View header = list.getAdapter().getView(position, null, list);
		return ((TextView) header.findViewById(ViewIds.textView)).getText().toString();
	}

	@Test
	public void webViewActivityLoadsItsUriAndFinishesWithoutOne() {
		Uri uri = Uri.parse("http://example.test/help.html");
		// newIntent carries the URI to load. The intent below has none, so the activity finishes
		// during create.
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
				WebViewActivity.newIntent(app, uri)).setup().get();
		assertEquals(uri.toString(), shadowOf(activity.getWebView()).getLastLoadedUrl());

		WebViewActivity empty = Robolectric.buildActivity(WebViewActivity.class,
				new Intent(app, WebViewActivity.class)).create().get();
		assertTrue(empty.isFinishing());
	}

	@Test
	public void aVimeoPageListsItsLinksAsVideosAndRelatedVideos() throws Exception {
		// The splash must run first so the video sites are set up.
		startApp();
		Intent extract = LinksActivity.newIntentToExtractDocument(Robolectric.setupActivity(Activity.class),
				"<a href=\"/v/2\">two</a>", Uri.parse("http://vimeo.com/channels/list"));
		final LinksActivity links = Robolectric.buildActivity(LinksActivity.class, extract).setup().get();
		awaitWorker(new Check() {
			public boolean done() {
				return links.getListAdapter() != null;
			}
		});
		ListView list = links.getListView();
		assertEquals(app.getString(StringIds.videos), headerText(list, 0));
		assertEquals("2", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
		assertEquals(app.getString(StringIds.videos_related), headerText(list, 2));
	}

	@Test
	public void aVimeoPageShowsPlayAndATapEndsInTheUnsupportedDialog() throws Exception {
		BrowserActivity browser = openPage(startApp(), "http://vimeo.com/1234");
		ShadowDialog.getLatestDialog().dismiss(); // the one the page load shows
		View play = browser.findViewById(ViewIds.titlebarPlay);
		assertTrue(play.isShown());

		// Play shows a progress dialog while a worker runs. Once it closes, the unsupported-site
		// dialog must be showing.
		play.performClick();
		final Dialog progress = ShadowDialog.getLatestDialog();
		awaitWorker(new Check() {
			public boolean done() {
				return !progress.isShowing();
			}
		});
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(StringIds.this_site_is_unsupported),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
