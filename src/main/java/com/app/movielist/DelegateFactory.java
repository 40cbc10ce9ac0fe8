/*
 * Creates per-host delegates for the segmented list and the new-movies list.
 */
package com.app.movielist;

import com.app.download.HomeHost;

public interface DelegateFactory {
	Delegate createDelegate(HomeHost navigator);

	MovieListDelegate createNewMoviesDelegate(HomeHost navigator);
}
