package com.common.bookmarks;

/**
 * Thrown when the bookmarks cannot be read or written.
 */
public class BookmarkStoreException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps the I/O or JSON failure; the message is taken from the cause.
	 */
	public BookmarkStoreException(Throwable cause) {
		super(cause);
	}

}
