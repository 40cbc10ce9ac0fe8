/*
 * Click handler that asks its web fragment to open the bookmarks, whatever view was clicked.
 */
package com.app.download;

import android.view.View;

class BookmarksButtonListener implements View.OnClickListener {

	final WebFragment fragment;

	BookmarksButtonListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openBookmarks();
	}
}
