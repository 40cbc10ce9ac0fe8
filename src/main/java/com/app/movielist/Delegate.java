/*
 * Services a movie list screen needs: images, repository and opening movies.
 */
package com.app.movielist;

import com.android.volley.toolbox.ImageLoader;

public interface Delegate {
	ImageLoader getImageLoader();

	void openMovie(String movieUrl);

	MovieRepository getDataSource();
}
