/*
 * Shows one list of movies for the checked segment, New or Popular, beneath a segmented control
 * that serves as the list header. Changing segment clears the list, then shows the chosen list
 * from the repository's stored response, or first fetches one with the segments disabled until it
 * arrives. The adapter is made in onActivityCreated, so every reload asked for while the view is
 * being built does nothing, and the first real load comes from onActivityCreated. Taps open the
 * movie or the ad behind the row, and the checked segment is kept in the saved state.
 */
package com.app.movielist;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.app.download.AppBase;
import com.app.download.BaseFragment;
import com.ui.resources.DrawableIds;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;

import common.widget.SegmentListBuilder;
import common.widget.SegmentStyle;
import common.widget.SegmentedControlBinder;
import common.widget.SegmentedControlView;
import common.widget.StyleBuilder;

import java.util.List;

public class SegmentedMovieListFragment extends BaseFragment {
	private MovieAndAdAdapter adapter;
	private SegmentedControlView segmentedControl;
	private ListView listView;
	/**
	 * Fires on programmatic check calls as well as on taps, so the check in selectSegment already
	 * triggers one refresh.
	 */
	private RadioGroup.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);

	private View createHeader(LayoutInflater inflater, ViewGroup parent) {
		View result = inflater.inflate(LayoutIds.movielist__segmented_header,
				parent, false);
		segmentedControl = (SegmentedControlView) result.findViewById(
				ViewIds.segmented_control);
		setupSegments(segmentedControl);
		segmentedControl.setOnCheckedChangeListener(checkedListener);
		return result;
	}

	private void selectSegment(int segmentIndex) {
		// 0 checks New and 1 checks Popular; any other index, such as a saved -1, checks nothing.
		if (segmentIndex == 0) {
			segmentedControl.check(ViewIds.button_new);
		} else if (segmentIndex == 1) {
			segmentedControl.check(ViewIds.button_popular);
		}
		refresh();
	}

	private void loadSegment(final ListSelector selector) {
		// The list is emptied first so the previous segment's rows never show under the new one.
		showItems(null);
		MovieRepository session = getRepository();
		MovieListResponse movies = session.getMovies();
		if (movies != null) {
			showItems(selector.selectList(movies));
		} else {
			// Nothing is stored yet, so a fetch runs; a null response leaves the list empty.
			fetchMovies(new MoviesCallback() {
				@Override
				public void onMoviesLoaded(MovieListResponse movies) {
					if (movies != null) {
						showItems(selector.selectList(movies));
					}
				}
			});
		}
	}

	private void fetchMovies(final MoviesCallback moviesCallback) {
		// Segments are disabled until the response arrives and are re-enabled, whether the result
		// is null or not, before the callback runs.
		disableSegments();
		MovieRepository dataSource = getRepository();
		dataSource.load(new DataListener() {
			@Override
			public void onDataLoaded(MovieListResponse result) {
				enableSegments();
				moviesCallback.onMoviesLoaded(result);
			}
		});
	}

	private void openItem(MovieAndAdAdapter movieAdapter, int position) {
		// position counts only the wrapped adapter's rows; each of the two URLs that is non-empty
		// is opened.
		String movieUrl = movieAdapter.getMovieUrl(position);
		if (!TextUtils.isEmpty(movieUrl)) {
			getDelegate().openMovie(movieUrl);
		}
		String adUrl = movieAdapter.getAdUrl(position);
		if (!TextUtils.isEmpty(adUrl)) {
			openUrl(adUrl);
		}
	}

	private void setupSegments(SegmentedControlView segmentedControlView) {
		SegmentStyle segmentStyle = new StyleBuilder(getActivity())
				.setTextResource(DrawableIds.segmented_button_text)
				.setFirstBackground(DrawableIds.segmented_button_background_first)
				.setLastBackground(DrawableIds.segmented_button_background_last)
				.setMiddleBackground(DrawableIds.segmented_button_background_middle)
				.setUniqueBackground(DrawableIds.segmented_button_background_unique).build();
		SegmentedControlBinder.bind(segmentedControlView, new SegmentListBuilder(getActivity(), segmentStyle)
				.addSegment(ViewIds.button_new,
						getString(StringIds.movie_list_category_new))
				.addSegment(ViewIds.button_popular,
						getString(StringIds.movie_list_category_popular)).build());
	}

	private void openUrl(String url) {
		AppBase app = (AppBase) getActivity().getApplication();
		app.openUriInBrowserApp(this, Uri.parse(url));
	}

	private void showItems(List items) {
		// null means clear: an empty item set is applied through updateItems.
		if (items == null) {
			adapter.updateItems(MovieAndAdAdapter.emptyItems());
		} else {
			adapter.setItems(items);
		}
	}

	public static SegmentedMovieListFragment newInstance() {
		return new SegmentedMovieListFragment();
	}

	private int getSelectedSegment() {
		// -1 when the control is not built yet or neither known button is checked.
		int result = -1;
		if (segmentedControl != null) {
			int checkedRadioButtonId = segmentedControl.getCheckedRadioButtonId();
			if (checkedRadioButtonId == ViewIds.button_new) {
				result = 0;
			} else if (checkedRadioButtonId == ViewIds.button_popular) {
				result = 1;
			}
		}
		return result;
	}

	final void refresh() {
		updateContent();
	}

	private void updateContent() {
		// Skipped until onActivityCreated creates the adapter; a segment of -1 loads nothing.
		if (adapter != null) {
			switch (getSelectedSegment()) {
			case 0:
				loadNewMovies();
				break;
			case 1:
				loadPopularMovies();
				break;
			default:
			}
		}
	}

	private MovieRepository getRepository() {
		return getDelegate().getDataSource();
	}

	private void loadNewMovies() {
		loadSegment(new ListSelector() {
			@Override
			public List selectList(MovieListResponse movies) {
				return movies.movieList;
			}
		});
	}

	private void loadPopularMovies() {
		loadSegment(new ListSelector() {
			@Override
			public List selectList(MovieListResponse movies) {
				return movies.popularList;
			}
		});
	}

	private void disableSegments() {
		segmentedControl.setEnabled(false);
	}

	final void enableSegments() {
		segmentedControl.setEnabled(true);
	}

	protected DelegateProvider getHost() {
		// The activity must implement DelegateProvider, or this cast throws ClassCastException.
		return (DelegateProvider) getActivity();
	}

	protected Delegate getDelegate() {
		return getHost().getDelegate(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new MovieAndAdAdapter(getActivity(), getDelegate().getImageLoader());
		listView.setAdapter(adapter);
		// Earlier refresh calls from onCreateView found no adapter, so this is the first load.
		updateContent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(
				LayoutIds.fragment_segmented_movie_list, container, false);
		listView = (ListView) fragmentView.findViewById(ViewIds.listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// positions include the segmented header row
				HeaderViewListAdapter adapter = (HeaderViewListAdapter) parent.getAdapter();
				// For example, one header row and a tap at position 3 give index 2; tapping the
				// header gives -1 and is ignored.
				int index = position - adapter.getHeadersCount();
				if (index >= 0) {
					openItem((MovieAndAdAdapter) adapter.getWrappedAdapter(), index);
				}
			}
		});
		listView.addHeaderView(createHeader(inflater, null));
		// Restores the saved segment, and defaults to 0 (New) on a fresh start.
		int segmentIndex = (savedInstanceState != null ? savedInstanceState.getInt(
				"selectedSegmentIndex", 0) : 0);
		selectSegment(segmentIndex);
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		setActionBarHidden(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores -1 when no segment is checked, which selectSegment later treats as no selection.
		outState.putInt("selectedSegmentIndex", getSelectedSegment());
	}
}
