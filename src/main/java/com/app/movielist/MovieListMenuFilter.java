package com.app.movielist;

import com.app.download.DelegatingMenuFilter;
import com.app.download.MenuFilter;

/**
 * Menu filter that hides one item and defers every other item to the wrapped filter.
 */
class MovieListMenuFilter extends DelegatingMenuFilter {
	final MovieListFragment fragment;

	MovieListMenuFilter(MovieListFragment fragment, MenuFilter filter) {
		super(filter);
		this.fragment = fragment;
	}

	@Override
	public boolean isEnabled(int menuId) {
		// menu item 6 is never offered on the movie list screen
		if (menuId == 6) {
			return false;
		}
		// Every other id keeps the wrapped filter's decision, so any further hidden items need
		// checks before this line.
		return super.isEnabled(menuId);
	}
}
