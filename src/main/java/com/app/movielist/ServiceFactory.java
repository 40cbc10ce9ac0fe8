/*
 * Holds one image loader and one repository and builds delegates that all share them, so every
 * screen made from the same factory sees the same stored movies.
 */
package com.app.movielist;

import com.android.volley.toolbox.ImageLoader;
import com.app.download.HomeHost;

final class ServiceFactory implements DelegateFactory {
	final ImageLoader imageLoader;
	final MovieRepository dataSource;

	ServiceFactory(ImageLoader imageLoader, MovieRepository dataSource) {
		this.imageLoader = imageLoader;
		this.dataSource = dataSource;
	}

	@Override
	public Delegate createDelegate(HomeHost navigator) {
		return new DelegateImpl(this, navigator);
	}

	@Override
	public MovieListDelegate createNewMoviesDelegate(HomeHost navigator) {
		return new NewMoviesDelegate(this, navigator);
	}
}
