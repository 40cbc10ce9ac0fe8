/*
 * Bookmark screen built on BookmarksActivityBase, which it supplies with a bookmark store and the
 * page the caller was showing. onStart reuses the store held by AppBase or, if there is none,
 * creates a LocalBookmarkStore with default entries, loads it and adds featured bookmarks unless a
 * preference flag says they were added, then calls init. onStop saves the store. The current page
 * title and URL come from intent extras read in onCreate and onNewIntent, and are kept only as a
 * complete, non-empty pair.
 */
package com.app.download;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.app.download.reward.AdColonyHelper;
import com.app.ui.resources.ArrayIds;
import com.ui.resources.LayoutIds;
import com.common.bookmarks.BookmarkStore;
import com.common.bookmarks.BookmarkStoreException;
import com.common.bookmarks.BookmarksActivityBase;
import com.common.bookmarks.LocalBookmarkStore;

public class BookmarkActivity extends BookmarksActivityBase {

	/**
	 * Intent extra keys read by handleIntent; both must carry text for a current page to be
	 * offered.
	 */
	static final String EXTRA_CURRENT_PAGE_TITLE = "CURRENT_PAGE_TITLE";

	static final String EXTRA_CURRENT_PAGE_URL = "CURRENT_PAGE_URL";

	private BookmarkStore bookmarkStore;

	private String currentPageTitle;

	private String currentPageUrl;

	private void addFeaturedBookmarks() {
		SharedPreferences preferences = ((AppBase) this.getApplication()).getPreferences();
		// Runs only while the preference flag is unset and a store exists; a failed load in
		// onStart leaves the store null, so the featured bookmarks wait for a later start.
		if (!preferences.getBoolean("bookmarks.didAddFeaturedBookmarks", false) && this.bookmarkStore != null) {
			Resources resource = this.getResources();
			TypedArray featuredBookmarkTitles = resource.obtainTypedArray(ArrayIds.featured_bookmark_titles);
			TypedArray featuredBookmarkUrls = resource.obtainTypedArray(ArrayIds.featured_bookmark_urls);
			// Titles and URLs are paired by index, and the loop follows the titles array, so the
			// URL array needs at least as many items.
			int length = featuredBookmarkTitles.length();
			for (int i = 0; i < length; ++i) {
				this.bookmarkStore.addBookmark(featuredBookmarkTitles.getString(i), featuredBookmarkUrls.getString(i));
			}
			featuredBookmarkTitles.recycle();
			featuredBookmarkUrls.recycle();

			try {
				this.bookmarkStore.save();
				// The flag is written only after a successful save; if save throws, the flag stays
				// unset and the featured bookmarks are added again on the next attempt.
				preferences.edit().putBoolean("bookmarks.didAddFeaturedBookmarks", true).commit();
			} catch (BookmarkStoreException e) {
				Log.w(AppBase.TAG, e);
			}
		}
	}

	private AppBase getSgApplication() {
		return (AppBase) this.getApplication();
	}

	private void handleIntent(Intent intent) {
		// A null intent leaves the previous title and URL in place.
		if (intent != null) {
			String currentPageTitle = intent.getStringExtra(BookmarkActivity.EXTRA_CURRENT_PAGE_TITLE);
			String currentPageUrl = intent.getStringExtra(BookmarkActivity.EXTRA_CURRENT_PAGE_URL);
			// Title and URL are accepted only together: if either is null or empty, both fields
			// are cleared, so a title with an empty URL yields no current page.
			if (currentPageTitle == null || currentPageUrl == null || "".equals(currentPageTitle) || "".equals(currentPageUrl)) {
				this.currentPageTitle = null;
				this.currentPageUrl = null;
			} else {
				this.currentPageTitle = currentPageTitle;
				this.currentPageUrl = currentPageUrl;
			}
		}
	}

	@Override
	protected BookmarkStore getBookmarkStore() {
		return this.bookmarkStore;
	}

	@Override
	protected String getCurrentPageTitle() {
		return this.currentPageTitle;
	}

	@Override
	protected String getCurrentPageUrl() {
		return this.currentPageUrl;
	}

	public void onCancelButtonPressed(View v) {
		// Reports cancellation to an activity that started this one for a result.
		this.setResult(RESULT_CANCELED);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutIds.bookmarks);

		ActivityEventLogger.getInstance().logEvent(this, 1);

		// Extras are read here, but the store is not ready until onStart.
		this.handleIntent(this.getIntent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityEventLogger.getInstance().logEvent(this, 2);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only the fields change; getIntent still returns the intent that launched the activity.
		this.handleIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();

		ActivityEventLogger.getInstance().logEvent(this, 6);
		AdColonyHelper.pause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		ActivityEventLogger.getInstance().logEvent(this, 5);
		AdColonyHelper.resume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		AnalyticsTracker.getInstance(this).activityStart(this);

		// The store is held by AppBase and so outlasts this activity; a new one is built only when
		// none is registered.
		this.bookmarkStore = this.getSgApplication().getBookmarkStore();
		if (this.bookmarkStore == null) {
			this.bookmarkStore = new LocalBookmarkStore(this);
			this.bookmarkStore.setDefaultBookmarks(new String[] {
					"Google",
					"Google Images",
					"Portable Document Format - Wikipedia, the free encyclopedia"
				}, new String[] {
					"http://www.google.com",
					"http://www.google.com/m?site=images",
					"http://en.wikipedia.org/wiki/Portable_Document_Format"
				});
			// Registered before load; if loading fails the store is dropped again, so the saved
			// bookmarks are not overwritten in onStop.
			this.getSgApplication().setBookmarkStore(this.bookmarkStore);

			try {
				this.bookmarkStore.load();
			} catch (BookmarkStoreException e) {
				Log.w(AppBase.TAG, e);
				this.bookmarkStore = null;
				this.getSgApplication().setBookmarkStore(null);
			}

			// Also runs after a failed load, but then does nothing because the store is null.
			this.addFeaturedBookmarks();
		}

		// Runs once the store is settled, so the base class sees either a loaded store or null.
		this.init();

		ActivityEventLogger.getInstance().logEvent(this, 3);
	}

	@Override
	protected void onStop() {
		super.onStop();

		AnalyticsTracker.getInstance(this).activityStop(this);

		if (this.bookmarkStore != null) {
			try {
				this.bookmarkStore.save();
			} catch (BookmarkStoreException e) {
				// Save errors are only logged; the activity stops normally either way.
				Log.w(AppBase.TAG, e);
			}
		}

		ActivityEventLogger.getInstance().logEvent(this, 4);
	}

}
