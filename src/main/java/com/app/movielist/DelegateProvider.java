/*
 * Implemented by the activity so a segmented list fragment can fetch its delegate.
 */
package com.app.movielist;

public interface DelegateProvider {
	Delegate getDelegate(SegmentedMovieListFragment fragment);
}
