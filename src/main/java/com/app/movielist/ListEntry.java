/*
 * One list row holding either an ad or a movie, chosen by type; the other field stays null.
 */
package com.app.movielist;

class ListEntry {
	public final ItemType type;
	public final AdInfo ad;
	public final Movie movie;

	public ListEntry(AdInfo info) {
		type = ItemType.Ad;
		ad = info;
		movie = null;
	}

	public ListEntry(Movie movie) {
		type = ItemType.Movie;
		this.ad = null;
		this.movie = movie;
	}
}
