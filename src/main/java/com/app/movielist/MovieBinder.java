/*
 * Fills a reused row view's thumbnail and title from an ad or a movie, and substitutes an empty
 * default object when given null so that content from the row's last use is cleared.
 */
package com.app.movielist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ui.resources.ViewIds;

import common.widget.ViewHolder;

class MovieBinder {
	private static Movie defaultMovie = new Movie();
	private static AdInfo defaultAd = new AdInfo();

	public static void bindAd(View v, AdInfo ad, ImageLoader imageLoader) {
		if (ad == null) {
			ad = defaultAd;
		}
		NetworkImageView thumbnail = (NetworkImageView) ViewHolder.get(v, ViewIds.thumbnail);
		TextView title = (TextView) ViewHolder.get(v, ViewIds.title);
		TextView sponsored = (TextView) ViewHolder.get(v, ViewIds.sponsored);
		thumbnail.setImageUrl(ad.iconUrl, imageLoader);
		title.setText(ad.title);
		// The sponsored label hides only when the ad has neither an icon nor a title; INVISIBLE
		// keeps its space in the layout.
		sponsored.setVisibility(TextUtils.isEmpty(ad.iconUrl)
				&& TextUtils.isEmpty(ad.title) ? View.INVISIBLE : View.VISIBLE);
	}

	public static void bindMovie(View v, Movie movie, ImageLoader imageLoader) {
		if (movie == null) {
			// The default movie's fields replace any text and image left from the row's last use.
			movie = defaultMovie;
		}
		NetworkImageView thumbnail = (NetworkImageView) ViewHolder.get(v, ViewIds.thumbnail);
		TextView title = (TextView) ViewHolder.get(v, ViewIds.title);
		thumbnail.setImageUrl(movie.thumbnail, imageLoader);
		title.setText(movie.title);
	}
}
