/*
 * Tests BookmarkActivity against the bookmarks file on disk. open builds the activity with the
 * current page's title and URL as extras and returns its controller so later lifecycle steps can
 * be driven. One test adds the current page and reads it back through a new LocalBookmarkStore.
 * Another follows the browser's bookmark button through to loading the tapped bookmark. Others
 * check that default and featured bookmarks are written once across two runs, and that an
 * unreadable bookmarks.json is left untouched. Each test pauses and stops the activity before
 * reading the file.
 */
package com.app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.app.ui.resources.ArrayIds;
import com.common.bookmarks.Bookmark;
import com.common.bookmarks.LocalBookmarkStore;
import com.ui.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

	private final AppBase app = (AppBase) RuntimeEnvironment.getApplication();

	private ActivityController<BookmarkActivity> open(String title, String url) {
		Intent intent = new Intent(app, BookmarkActivity.class)
				.putExtra(BookmarkActivity.EXTRA_CURRENT_PAGE_TITLE, title)
				.putExtra(BookmarkActivity.EXTRA_CURRENT_PAGE_URL, url);
		return Robolectric.buildActivity(BookmarkActivity.class, intent).setup();
	}

	private static int count(List<Bookmark> bookmarks, String url) {
		int n = 0;
		for (Bookmark bookmark : bookmarks) {
			// Exact string match, so a bookmark saved twice counts 2.
			if (bookmark.url.equals(url)) {
				++n;
			}
		}
		return n;
	}

	@Test
	public void addsTheCurrentPageAndANewStoreReadsItBack() throws Exception {
		ActivityController<BookmarkActivity> controller = open("Example", "http://example.test/page");
		ListView list = controller.get().getListView();
		// Row 0 offers the current page. Tapping it opens a dialog whose positive button confirms
		// the add.
		list.performItemClick(list.getChildAt(0), 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pausing and stopping comes before the file is read, so whatever the activity saves is on
		// disk.
		controller.pause().stop();

		// A fresh store reads the file itself rather than sharing the activity's copy.
		LocalBookmarkStore store = new LocalBookmarkStore(app);
		store.load();
		assertEquals(1, count(store.getBookmarks(), "http://example.test/page"));
	}

	@Test
	public void theBrowserOffersItsPageAndLoadsTheTappedBookmark() {
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		browser.search(Uri.parse("http://example.test/page"));
		shadowOf(Looper.getMainLooper()).idle();
		browser.findViewById(ViewIds.titlebarBookmarks).performClick();
		Intent request = shadowOf(browser).getNextStartedActivity();
		assertEquals("http://example.test/page", request.getStringExtra(BookmarkActivity.EXTRA_CURRENT_PAGE_URL));

		BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class, request).setup().get();
		// row 0 offers the current page; row 1 is the first default bookmark
		activity.getListView().performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Hands the bookmark screen's result back to the browser as the system would.
		shadowOf(browser).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
		// The first default bookmark is Google, so the browser must load it.
		assertEquals("http://www.google.com", browser.getWebView().getUrl());
	}

	@Test
	public void defaultsAndFeaturedBookmarksAreAddedOnce() throws Exception {
		// The first run writes the defaults; the second must find them and add nothing.
		open(null, null).pause().stop();
		// a new process: the application holds no store yet
		app.setBookmarkStore(null);
		open(null, null).pause().stop();

		LocalBookmarkStore store = new LocalBookmarkStore(app);
		store.load();
		List<Bookmark> bookmarks = store.getBookmarks();
		String[] featured = app.getResources().getStringArray(ArrayIds.featured_bookmark_urls);
		// Three defaults plus each featured URL, with Google and the first featured URL present
		// once each.
		assertEquals(3 + featured.length, bookmarks.size());
		assertEquals(1, count(bookmarks, "http://www.google.com"));
		assertEquals(1, count(bookmarks, featured[0]));
	}

	@Test
	public void savedBookmarksThatCannotBeReadAreNotOverwritten() throws Exception {
		File file = new File(app.getFilesDir(), "bookmarks.json");
		// A JSON array missing its closing bracket, so it cannot be parsed.
		String cutShort = "[{\"title\":\"Mine\",\"url\":\"http://mine.test/\"}";
		Files.write(file.toPath(), cutShort.getBytes("UTF-8"));
		open("Example", "http://example.test/page").pause().stop();
		// The file must be byte-for-byte unchanged after the activity stops.
		assertEquals(cutShort, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

}
