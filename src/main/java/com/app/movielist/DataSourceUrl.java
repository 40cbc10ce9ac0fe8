/*
 * Builds the movie list request URL by adding the device's current locale as a lang parameter to a
 * fixed base URI.
 */
package com.app.movielist;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

final class DataSourceUrl implements UrlProvider {
	final Uri baseUri;
	final Context context;

	DataSourceUrl(Uri baseUri, Context context) {
		this.baseUri = baseUri;
		this.context = context;
	}

	private String currentLocale() {
		Locale locale = context.getResources().getConfiguration().locale;
		return locale.toString();
	}

	@Override
	public String getUrl() {
		Uri dataSourceUrl = baseUri.buildUpon()
				.appendQueryParameter("lang", currentLocale()).build();
		return dataSourceUrl.toString();
	}
}
