package com.lib.core.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON object; a missing key or a value of another type reads as null.
 */
public class JsonObjectNode {
	private final JSONObject object;
	private final JsonContext context;

	public JsonObjectNode(JSONObject object, JsonContext context) {
		this.object = object;
		this.context = context;
	}

	public String getString(String name) {
		// isNull is true both for a missing key and for a JSON null, so neither case reaches
		// optString. A number or boolean comes back as its text.
		return object.isNull(name) ? null : object.optString(name);
	}

	public JsonObjectNode getObject(String name) {
		// optJSONObject gives null both for a missing key and for a value that is not an object.
		JSONObject value = object.optJSONObject(name);
		return value == null ? null : context.wrap(value);
	}

	public JsonArrayNode getArray(String name) {
		JSONArray value = object.optJSONArray(name);
		return value == null ? null : context.wrap(value);
	}
}
