/*
 * Loads the movie list over a request queue and keeps the last delivered response, which getMovies
 * returns; it is null until a load finishes.
 */
package com.app.movielist;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.HashSet;
import java.util.Set;

public class MovieRepository {
	/**
	 * Requests in flight; RepositoryCallback removes each one once its result arrives.
	 */
	Set pendingRequests;
	private Context context;
	private RequestQueue requestQueue;
	private UrlProvider dataSource;
	MovieListResponse movies;

	public MovieRepository(Context context, RequestQueue requestQueue, UrlProvider dataSource) {
		this.context = context;
		this.requestQueue = requestQueue;
		this.dataSource = dataSource;
		pendingRequests = new HashSet();
	}

	public MovieListResponse getMovies() {
		return movies;
	}

	public void load(DataListener dataListener) {
		String url = dataSource.getUrl();
		RequestHolder requestHolder = new RequestHolder();
		RepositoryCallback callback =
				new RepositoryCallback(this, requestHolder, dataListener);
		MovieListRequest newRequest = MovieListRequest.create(
				url, new MovieListParser(), callback);
		// The callback is created before the request, so the holder is filled afterward to let the
		// callback find its request.
		requestHolder.request = newRequest;
		pendingRequests.add(newRequest);
		requestQueue.add(newRequest);
	}
}
