/*
 * Builds a sectioned list of up to three sections in order: featured movies, an optional ad
 * section and new movies, each with a header row. Section type numbers tell the headers apart;
 * only the new-movies header shows a show-all button, and its clicks reach the listener set
 * through setListener. Lookups by index turn an entry into a movie URL or an ad landing URL.
 */
package com.app.movielist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;
import com.lib.core.adapter.SectionedAdapter;

import common.widget.ViewHolder;

class MovieListAdapter extends SectionedAdapter {
	private int featuredType = 0;
	private int newType = 1;
	private int adType = -1;
	private LayoutInflater inflater;
	ShowAllCallback listener;
	private android.view.View.OnClickListener showAllClickListener =
			new ShowAllClickListener(this);

	public MovieListAdapter(Context context, ImageLoader imageLoader,
			MovieListResponse response, AdLoader adLoader) {
		inflater = LayoutInflater.from(context);
		// the ad section goes between the featured and the new section
		if (adLoader != null) {
			// With an ad loader the types are featured 0, ad 1 and new 2; without one, the ad type
			// stays -1 and new stays 1.
			adType = 1;
			newType = 2;
		}
		if (response.featuredList != null) {
			MovieAndAdAdapter featuredMovies =
					new MovieAndAdAdapter(context, imageLoader);
			featuredMovies.setItemsWithAds(response.featuredList, -1, 0);
			String title = context
					.getString(StringIds.movie_list_featured_movie);
			addSection(featuredType, title, featuredMovies);
		}
		if (adLoader != null) {
			addSection(adType, null, adLoader);
		}
		if (response.movieList != null) {
			MovieAndAdAdapter newMovies = new MovieAndAdAdapter(
					context, imageLoader);
			newMovies.setItems(response.movieList);
			String newMoviesTitle = context
					.getString(StringIds.movie_list_new_movies);
			addSection(newType, newMoviesTitle, newMovies);
		}
	}

	@Override
	protected View getSectionView(Object type, String title, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.movielist__header,
					parent, false);
		}
		View showAllButton = ViewHolder.get(convertView, ViewIds.show_all);
		// One shared listener serves every header, and it forwards to listener only when one is
		// set.
		showAllButton.setOnClickListener(showAllClickListener);
		// Only the section whose type equals the current newType shows the show-all button.
		boolean isNew = (Integer) type == newType;
		showAllButton.setVisibility(isNew ? View.VISIBLE : View.GONE);
		TextView textView = (TextView) ViewHolder.get(convertView, ViewIds.textView);
		textView.setText(title);
		return convertView;
	}

	public String getMovieUrl(int index) {
		Object item = getItem(index);
		// Any item that is not a ListEntry yields null, and so does any entry of the other type.
		if (!(item instanceof ListEntry)) {
			return null;
		}
		ListEntry entry = (ListEntry) item;
		return entry.type == ItemType.Movie ? entry.movie.url : null;
	}

	public void setListener(ShowAllCallback listener) {
		this.listener = listener;
	}

	public String getAdUrl(int index) {
		Object item = getItem(index);
		if (!(item instanceof ListEntry)) {
			return null;
		}
		ListEntry entry = (ListEntry) item;
		return entry.type == ItemType.Ad ? entry.ad.landingUrl : null;
	}
}
