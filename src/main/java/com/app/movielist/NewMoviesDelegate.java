/*
 * Delegate for the new-movies list: it shares the factory's image loader and repository and
 * forwards movie opening and show-all requests to the host.
 */
package com.app.movielist;

import android.net.Uri;

import com.android.volley.toolbox.ImageLoader;
import com.app.download.HomeHost;

class NewMoviesDelegate implements MovieListDelegate {
	final ServiceFactory factory;
	final HomeHost host;

	NewMoviesDelegate(ServiceFactory factory, HomeHost host) {
		this.factory = factory;
		this.host = host;
	}

	@Override
	public MovieRepository getSession() {
		return factory.dataSource;
	}

	@Override
	public void openMovie(String movieUrl) {
		// The URL string is parsed into a URI before the host opens it.
		host.openMovieUri(Uri.parse(movieUrl));
	}

	@Override
	public ImageLoader getImageLoader() {
		return factory.imageLoader;
	}

	@Override
	public void showAllNewMovies() {
		host.showAllNewMovies();
	}
}
