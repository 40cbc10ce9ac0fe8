/*
 * Bookmarks live in an in-memory list, and bookmarks.json holds a JSON array of objects with
 * "title" and "url" keys. load replaces the list from the file, or from the defaults when no file
 * exists, so setDefaultBookmarks must be called before load to have any effect. addBookmark
 * changes only memory until save rewrites the whole file.
 */
package com.common.bookmarks;

import android.content.Context;

import com.base.core.StreamUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the bookmarks in a JSON file in the application's files directory.
 */
public class LocalBookmarkStore implements BookmarkStore {

	private static final String FILE_NAME = "bookmarks.json";

	private final File file;

	private final List<Bookmark> bookmarks = new ArrayList<Bookmark>();

	private final List<Bookmark> defaultBookmarks = new ArrayList<Bookmark>();

	public LocalBookmarkStore(Context context) {
		this.file = new File(context.getFilesDir(), FILE_NAME);
	}

	@Override
	public void setDefaultBookmarks(String[] titles, String[] urls) {
		this.defaultBookmarks.clear();
		// urls is indexed in step with titles, so it must be at least as long as titles or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < titles.length; ++i) {
			this.defaultBookmarks.add(new Bookmark(titles[i], urls[i]));
		}
	}

	/**
	 * Without a saved file the list becomes the default bookmarks.
	 */
	@Override
	public void load() throws BookmarkStoreException {
		// The list is cleared before reading. After a failure it keeps only the entries added
		// before the exception.
		this.bookmarks.clear();
		if (!this.file.exists()) {
			// The default Bookmark objects are shared with the list, which is harmless because
			// Bookmark is immutable.
			this.bookmarks.addAll(this.defaultBookmarks);
			return;
		}

		try {
			byte[] data = StreamUtils.readBytes(new FileInputStream(this.file), Long.MAX_VALUE);
			JSONArray array = new JSONArray(new String(data, "UTF-8"));
			for (int i = 0; i < array.length(); ++i) {
				JSONObject o = array.getJSONObject(i);
				// getString throws JSONException when a key is missing, and the whole load then
				// fails with BookmarkStoreException.
				this.bookmarks.add(new Bookmark(o.getString("title"), o.getString("url")));
			}
		} catch (IOException e) {
			throw new BookmarkStoreException(e);
		} catch (JSONException e) {
			throw new BookmarkStoreException(e);
		}
	}

	@Override
	public void save() throws BookmarkStoreException {
		try {
			JSONArray array = new JSONArray();
			for (Bookmark bookmark : this.bookmarks) {
				array.put(new JSONObject().put("title", bookmark.title).put("url", bookmark.url));
			}
			// Opening the stream truncates the file, and the finally block closes it even when the
			// write throws.
			OutputStream out = new FileOutputStream(this.file);
			try {
				out.write(array.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new BookmarkStoreException(e);
		} catch (JSONException e) {
			throw new BookmarkStoreException(e);
		}
	}

	/**
	 * Nothing stays open between calls.
	 */
	@Override
	public void close() throws BookmarkStoreException {
	}

	@Override
	public void addBookmark(String title, String url) {
		this.bookmarks.add(new Bookmark(title, url));
	}

	@Override
	public List<Bookmark> getBookmarks() {
		return this.bookmarks;
	}

}
