/*
 * Turns the list service's JSON text into a response that holds an update time and three movie
 * lists, feature, new and popular, all read from under response.
 */
package com.app.movielist;

import java.util.ArrayList;
import java.util.List;

import com.lib.core.json.JsonArrayNode;
import com.lib.core.json.JsonContext;
import com.lib.core.json.JsonObjectNode;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieListParser {
	private MovieListResponse parseMovieList(JsonObjectNode json) {
		MovieListResponse result = new MovieListResponse();
		// meta.updated is parsed by Joda's DateTime.parse, which expects ISO 8601 text.
		result.lastUpdated = DateTime.parse(json.getObject("meta").getString("updated"));
		result.featuredList = parseItems(json.getObject("response").getArray("feature"));
		result.movieList = parseItems(json.getObject("response").getArray("new"));
		// The popular array fills popularList, which the popular segment shows.
		result.popularList = parseItems(json.getObject("response").getArray("popular"));
		return result;
	}

	private List parseItems(JsonArrayNode array) {
		// Each array element becomes a Movie with url, site, title and thumbnail strings, kept in
		// array order.
		List result = new ArrayList(array.size());
		int size = array.size();
		for (int i = 0; i < size; i++) {
			JsonObjectNode json = array.get(i);
			Movie item = new Movie();
			item.url = json.getString("url");
			item.site = json.getString("site");
			item.title = json.getString("title");
			item.thumbnail = json.getString("thumbnail");
			result.add(item);
		}
		return result;
	}

	public MovieListResponse parse(String content) {
		try {
			JsonObjectNode root = new JsonContext().wrap(new JSONObject(content));
			return parseMovieList(root);
		} catch (JSONException e) {
			// Text that is not a JSON object yields null instead of a response.
			return null;
		}
	}
}
