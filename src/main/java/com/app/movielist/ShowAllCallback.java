/*
 * Notified when the new-movies header's show-all button is clicked.
 */
package com.app.movielist;

interface ShowAllCallback {
	void onShowAllClick();
}
