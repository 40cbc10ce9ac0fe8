package com.common.bookmarks;

import java.util.List;

/**
 * A list of bookmarks kept in memory; load and save move it to and from storage.
 */
public interface BookmarkStore {

	/**
	 * The bookmarks that load gives when nothing has been saved yet.
	 */
	void setDefaultBookmarks(String[] titles, String[] urls);

	void load() throws BookmarkStoreException;

	void save() throws BookmarkStoreException;

	void close() throws BookmarkStoreException;

	/**
	 * Changes only the in-memory list; save writes it out.
	 */
	void addBookmark(String title, String url);

	List<Bookmark> getBookmarks();

}
