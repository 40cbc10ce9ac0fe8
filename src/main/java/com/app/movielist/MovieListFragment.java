/*
 * Hosts the movie list screen: it inflates the layout, binds the bottom toolbar through a menu
 * controller, wires the back button and places a segmented list fragment in its child container.
 * goBack pops the fragment manager's back stack, which undoes the transaction added when
 * showMovieList showed the screen.
 */
package com.app.movielist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.download.BaseFragment;
import com.app.download.MenuController;
import com.app.download.MenuFilter;
import com.ui.resources.LayoutIds;
import com.ui.resources.ViewIds;

public class MovieListFragment extends BaseFragment {
	private MenuController contentHelper;

	public static MovieListFragment newInstance() {
		return newInstanceAt(0);
	}

	public static MovieListFragment newInstanceAt(int segmentIndex) {
		Bundle args = new Bundle();
		args.putInt("segmentIndex", segmentIndex);
		MovieListFragment result = new MovieListFragment();
		result.setArguments(args);
		return result;
	}

	final void goBack() {
		getFragmentManager().popBackStack();
	}

	private MenuController getContentHelper() {
		// Built once on first use and then reused; the controller gets a filter from
		// createFilter(3) wrapped in MovieListMenuFilter.
		if (contentHelper == null) {
			MenuFilter menuFilter =
					MenuController.createFilter(3);
			MovieListMenuFilter movieListFilter = new MovieListMenuFilter(this, menuFilter);
			contentHelper = new MenuController(this, movieListFilter);
		}
		return contentHelper;
	}

	@Override
	protected String getTrackerScreenName() {
		return "MovieList";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(LayoutIds.movie_list, container, false);
		getContentHelper().bind(
				fragmentView.findViewById(ViewIds.toolbar_bottom));
		fragmentView.findViewById(ViewIds.backButton).setOnClickListener(
				new BackClickListener(this));
		SegmentedMovieListFragment newFragment = SegmentedMovieListFragment.newInstance();
		// Each view creation commits a fresh child list fragment, which replaces any fragment
		// already in the container.
		getChildFragmentManager().beginTransaction()
				.replace(ViewIds.fragmentContainer, newFragment).commit();
		return fragmentView;
	}
}
