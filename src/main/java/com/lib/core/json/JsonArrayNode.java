package com.lib.core.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array; an element that is not an object reads as null.
 */
public class JsonArrayNode {
	private final JSONArray array;
	private final JsonContext context;

	public JsonArrayNode(JSONArray array, JsonContext context) {
		this.array = array;
		this.context = context;
	}

	public int size() {
		return array.length();
	}

	public JsonObjectNode get(int index) {
		// optJSONObject gives null both for an index out of range and for an element that is not
		// an object, so neither case throws.
		JSONObject value = array.optJSONObject(index);
		return value == null ? null : context.wrap(value);
	}
}
