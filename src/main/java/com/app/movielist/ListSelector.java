/*
 * Picks which movie list of a parsed response one segment shows.
 */
package com.app.movielist;

import java.util.List;

interface ListSelector {
	List selectList(MovieListResponse response);
}
