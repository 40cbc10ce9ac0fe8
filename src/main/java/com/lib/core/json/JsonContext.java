package com.lib.core.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps org.json values in nodes that read without checked exceptions.
 */
public class JsonContext {
	/**
	 * Each node made here keeps this context, so the objects and arrays read through it are
	 * wrapped by the same context.
	 */
	public JsonObjectNode wrap(JSONObject object) {
		return new JsonObjectNode(object, this);
	}

	public JsonArrayNode wrap(JSONArray array) {
		return new JsonArrayNode(array, this);
	}
}
