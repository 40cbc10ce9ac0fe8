/*
 * Click handler that makes the given movie list fragment pop its back stack.
 */
package com.app.movielist;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MovieListFragment fragment;

	BackClickListener(MovieListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.goBack();
	}
}
