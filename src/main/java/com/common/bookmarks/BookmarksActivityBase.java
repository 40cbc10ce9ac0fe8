/*
 * The list is rebuilt by init each time: it drops the adapter and any earlier add-current-page
 * header, adds a fresh header when a store and both current-page values exist, then binds an
 * adapter over the store's bookmarks. A click on a Bookmark row returns that bookmark. A click on
 * the header opens an editor dialog, and its OK button adds the entry to the store and calls init
 * again so the list and header are rebuilt.
 */
package com.common.bookmarks;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.download.R;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

/**
 * Lists the bookmarks of a store. Tapping one returns its URL as the result data; when the
 * subclass names a current page, the first row offers to add it. The subclass sets the content
 * view (a layout holding android:id/list) and calls init() once the store is ready.
 */
public abstract class BookmarksActivityBase extends ListActivity {

	private View addCurrentPageView;

	protected abstract BookmarkStore getBookmarkStore();

	protected abstract String getCurrentPageTitle();

	protected abstract String getCurrentPageUrl();

	protected void init() {
		ListView listView = this.getListView();
		// The adapter is cleared first, so the header is removed and added again while no adapter
		// is set.
		this.setListAdapter(null);
		if (this.addCurrentPageView != null) {
			listView.removeHeaderView(this.addCurrentPageView);
			this.addCurrentPageView = null;
		}
		// Without a store (its saved bookmarks could not be read) no page can be added.
		if (this.getBookmarkStore() != null && this.getCurrentPageTitle() != null && this.getCurrentPageUrl() != null) {
			// The row is inflated with the list as parent only for its layout params. It is
			// attached as a header, not as an adapter item.
			View row = this.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, listView, false);
			((TextView) row.findViewById(android.R.id.text1)).setText(R.string.bookmarks_add_current_page);
			((TextView) row.findViewById(android.R.id.text2)).setText(this.getCurrentPageTitle());
			listView.addHeaderView(row);
			this.addCurrentPageView = row;
		}

		// With a null store no adapter is set, so the list shows no rows and no header.
		BookmarkStore store = this.getBookmarkStore();
		if (store != null) {
			this.setListAdapter(new BookmarkAdapter(store));
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The header was added without data, so its item is null and fails the instanceof test
		// below. Positions count header rows, so the first bookmark is at position 1 when the
		// header is shown.
		Object item = l.getItemAtPosition(position);
		if (!(item instanceof Bookmark)) {
			// the "add current page" row
			this.showEditor();
			return;
		}
		Bookmark bookmark = (Bookmark) item;
		// The caller reads the chosen URL from the result intent's data as a parsed Uri.
		this.setResult(RESULT_OK, new Intent().setData(Uri.parse(bookmark.url)));
		this.finish();
	}

	private void showEditor() {
		View editor = this.getLayoutInflater().inflate(LayoutIds.bookmarks_editor, null);
		final EditText name = (EditText) editor.findViewById(ViewIds.bookmarks_editor_name);
		final EditText location = (EditText) editor.findViewById(ViewIds.bookmarks_editor_location);
		name.setText(this.getCurrentPageTitle());
		location.setText(this.getCurrentPageUrl());

		new AlertDialog.Builder(this)
				.setTitle(R.string.bookmarks_add_current_page)
				.setView(editor)
				.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the store's in-memory list changes here; this class never calls
						// save. The dialog fields start with the current page but may be edited,
						// so the saved values can differ.
						getBookmarkStore().addBookmark(name.getText().toString(), location.getText().toString());
						// Rebuilding makes a new adapter, so the added bookmark appears in the
						// list.
						init();
					}
				})
				.setNegativeButton(StringIds.cancel, null)
				.show();
	}

	private class BookmarkAdapter extends ArrayAdapter<Bookmark> {

		BookmarkAdapter(BookmarkStore store) {
			// The adapter wraps whatever list the store returns. With LocalBookmarkStore that is
			// its live list, so later additions show only after the adapter is notified or
			// rebuilt.
			super(BookmarksActivityBase.this, android.R.layout.simple_list_item_2, android.R.id.text1, store.getBookmarks());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The superclass inflates or reuses the two-line row and fills text1 from toString.
			// Both texts are overwritten below with the title and the URL.
			View view = super.getView(position, convertView, parent);
			Bookmark bookmark = this.getItem(position);
			((TextView) view.findViewById(android.R.id.text1)).setText(bookmark.title);
			((TextView) view.findViewById(android.R.id.text2)).setText(bookmark.url);
			return view;
		}

	}

}
