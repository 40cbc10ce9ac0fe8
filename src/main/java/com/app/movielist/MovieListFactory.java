/*
 * Wires up the movie list services and shows its screen. createMovieList builds one request queue,
 * image loader and repository and returns a factory whose delegates share them; showMovieList
 * pushes a new list fragment onto the back stack.
 */
package com.app.movielist;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.ui.resources.StringIds;
import com.lib.core.net.hosts.HostResolver;

import app.playlist.volley.VolleyUtil;

public class MovieListFactory {
	public static DelegateFactory createMovieList(Context context) {
		RequestQueue requestQueue =
				VolleyUtil.createRequestQueue(context, CACHE_SIZE);
		ImageLoader imageLoader =
				VolleyUtil.createImageLoader(context, CACHE_SIZE);
		MovieRepository dataSource =
				new MovieRepository(context, requestQueue, createDataSourceUrl(context));
		return new ServiceFactory(imageLoader, dataSource);
	}

	public static void showMovieList(FragmentManager fragmentManager, int containerViewId) {
		MovieListFragment fragment = MovieListFragment.newInstance();
		fragmentManager.beginTransaction().replace(containerViewId, fragment)
				.addToBackStack(null).commit();
	}

	private static UrlProvider createDataSourceUrl(Context context) {
		String packageId =
				context.getString(StringIds.movielist_datasource_package_id);
		if (TextUtils.isEmpty(packageId)) {
			// An empty package resource falls back to the app's own package name.
			packageId = context.getPackageName();
		}
		String host =
				context.getString(StringIds.movielist_datasource_host);
		if (TextUtils.isEmpty(host)) {
			host = HostResolver.hostForPackage(packageId);
		}
		Uri baseUrl = Uri.parse("https://" + host + "/vlist.php")
				.buildUpon().appendQueryParameter("package", packageId).build();
		return new DataSourceUrl(baseUrl, context);
	}

	/**
	 * 10 * 1024 * 1024 = 10485760 bytes, used for both the request queue and the image loader.
	 */
	private static final int CACHE_SIZE = 10 * 1024 * 1024;
}
