package com.braneria.sdk.core.mraid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an event from JSON; any key that is absent leaves that field at its default.
 */
public class JsCalendarEvent$CalendarEventParser implements JsonParser {

	@Override
	public JsCalendarEvent parse(JSONObject source)
			throws JsCalendarRepeatRule.InvalidRuleException, JSONException {
		JsCalendarEvent event = new JsCalendarEvent();

		// The id is the parse time in milliseconds, so two events parsed in the same millisecond
		// share an id.
		event.id = Long.toString(System.currentTimeMillis());

		if (source.has("description"))
		{
			event.description = source.getString("description");
		}

		if (source.has("location"))
		{
			event.location = source.getString("location");
		}

		if (source.has("start"))
		{
			event.start = source.getString("start");
		}

		if (source.has("end"))
		{
			event.end = source.getString("end");
		}

		if (source.has("status"))
		{
			event.status = JsCalendarEvent$Status.toEnum(source.getString("status"));
		}

		if (source.has("transparency"))
		{
			event.transparency = JsCalendarEvent$Transparency.toEnum(source.getString("transparency"));
		}

		// Rule errors surface as InvalidRuleException and abort the whole event, so no partial
		// event is returned.
		if (source.has("recurrence"))
		{
			JsCalendarRepeatRule.RuleParser parser = new JsCalendarRepeatRule.RuleParser();
			JsCalendarRepeatRule rule = parser.parse(source.getJSONObject("recurrence"));
			event.recurrence = rule;
		}

		if (source.has("reminder"))
		{
			event.reminder = source.getString("reminder");
		}

		if (source.has("summary"))
		{
			event.summary = source.getString("summary");
		}

		return event;
	}

}
