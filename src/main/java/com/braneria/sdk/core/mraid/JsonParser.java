/*
 * Contract for turning a JSON object into a result, failing with rule or JSON exceptions.
 */
package com.braneria.sdk.core.mraid;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
	public Object parse (JSONObject source) throws JsCalendarRepeatRule.InvalidRuleException, JSONException; 
}
