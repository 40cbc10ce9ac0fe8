package com.braneria.sdk.core.mraid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * How a calendar event repeats; lists a source leaves out stay null.
 */
public class JsCalendarRepeatRule {
	public int interval;
	public String expires;
	public String[] exceptionDates;
	public JsCalendarRepeatRule$Frequency frequency;
	public int[] daysInWeek;
	public int[] daysInMonth;
	public int[] weeksInMonth;
	public int[] daysInYear;
	public int[] monthsInYear;

	public static String[] fromJsonToStringArray(JSONObject source, String key) throws JSONException {
		JSONArray array = source.getJSONArray(key);
		String[] values = new String[array.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = array.getString(i);
		}
		return values;
	}

	public static int[] fromJsonToIntArray(JSONObject source, String key) throws JSONException {
		JSONArray array = source.getJSONArray(key);
		int[] values = new int[array.length()];
		for (int i = 0; i < values.length; i++) {
			values[i] = array.getInt(i);
		}
		return values;
	}

	/**
	 * Throws naming the list and the first value outside the validator's range.
	 */
	public static void validateRange(int[] values, JsCalendarRepeatRule$RangeValidator validator)
			throws JsCalendarRepeatRule$InvalidRuleException {
		for (int value : values) {
			if (!validator.isValid(value)) {
				throw new JsCalendarRepeatRule$InvalidRuleException(validator.name + " value out of range ("
						+ validator.min + ".." + validator.max + "): " + value);
			}
		}
	}
}
