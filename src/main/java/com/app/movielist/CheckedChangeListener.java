/*
 * Reloads the segmented list whenever the checked segment changes, whichever button id was
 * checked, by calling the fragment's refresh.
 */
package com.app.movielist;

import android.widget.RadioGroup;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	final SegmentedMovieListFragment fragment;

	CheckedChangeListener(SegmentedMovieListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		fragment.refresh();
	}
}
