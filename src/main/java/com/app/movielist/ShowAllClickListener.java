/*
 * Forwards show-all clicks to the adapter's current listener, read at click time; with none set,
 * clicks do nothing.
 */
package com.app.movielist;

import android.view.View;

class ShowAllClickListener implements View.OnClickListener {
	final MovieListAdapter adapter;

	ShowAllClickListener(MovieListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onShowAllClick();
		}
	}
}
