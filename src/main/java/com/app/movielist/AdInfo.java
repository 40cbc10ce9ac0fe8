/*
 * Holds one ad's title, icon URL and landing URL, parsed from JSON text; parse returns null for
 * text that is not a JSON object, and for an ad that has no landing URL or has neither a title nor
 * an icon.
 */
package com.app.movielist;

import android.text.TextUtils;

import com.lib.core.json.JsonContext;
import com.lib.core.json.JsonObjectNode;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo {
	String title;
	String iconUrl;
	String landingUrl;

	static AdInfo parse(String json) {
		JsonObjectNode object;
		try {
			object = new JsonObjectNode(new JSONObject(json), new JsonContext());
		} catch (JSONException e) {
			return null;
		}
		AdInfo result = new AdInfo();
		result.title = object.getString("title");
		// The icon URL sits one level down, under icon.url.
		result.iconUrl = object.getObject("icon").getString("url");
		result.landingUrl = object.getString("landing_url");
		// an ad needs a landing URL and at least a title or an icon
		if (TextUtils.isEmpty(result.landingUrl)
				|| (TextUtils.isEmpty(result.title)
						&& TextUtils.isEmpty(result.iconUrl))) {
			result = null;
		}
		return result;
	}

	/**
	 * Overwrites all three fields with the other ad's string references.
	 */
	void copyFrom(AdInfo info) {
		landingUrl = info.landingUrl;
		title = info.title;
		iconUrl = info.iconUrl;
	}
}
