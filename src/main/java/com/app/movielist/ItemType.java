/*
 * Tags each list entry as either an ad or a movie.
 */
package com.app.movielist;

enum ItemType {
	Ad, Movie
}
