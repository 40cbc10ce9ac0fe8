/*
 * Wraps a caller's listener so the repository records each result before the caller hears of it.
 */
package com.app.movielist;

class RepositoryCallback implements DataListener {
	final MovieRepository repository;
	final RequestHolder holder;
	final DataListener callback;

	RepositoryCallback(MovieRepository repository, RequestHolder holder, DataListener callback) {
		this.repository = repository;
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public void onDataLoaded(MovieListResponse result) {
		// Order matters: when the caller is notified, getMovies already returns this result.
		repository.pendingRequests.remove(holder.request);
		repository.movies = result;
		callback.onDataLoaded(result);
	}
}
