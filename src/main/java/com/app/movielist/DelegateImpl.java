/*
 * Delegate that hands out the factory's shared image loader and repository and sends movie opening
 * to the host.
 */
package com.app.movielist;

import android.net.Uri;

import com.android.volley.toolbox.ImageLoader;
import com.app.download.HomeHost;

class DelegateImpl implements Delegate {
	final ServiceFactory factory;
	final HomeHost host;

	DelegateImpl(ServiceFactory factory, HomeHost navigator) {
		this.factory = factory;
		this.host = navigator;
	}

	@Override
	public ImageLoader getImageLoader() {
		return factory.imageLoader;
	}

	@Override
	public void openMovie(String movieUrl) {
		// The string is parsed into a URI before it reaches the host.
		host.openMovieUri(Uri.parse(movieUrl));
	}

	@Override
	public MovieRepository getDataSource() {
		return factory.dataSource;
	}
}
