package com.braneria.sdk.core.mraid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A calendar event an ad asks to create; fields a source leaves out stay null.
 */
public class JsCalendarEvent {
	public String id;
	public String description;
	public String location;
	public String start;
	public String end;
	public String reminder;
	public String summary;
	public Status status;
	public Transparency transparency;
	public JsCalendarRepeatRule recurrence;

	/**
	 * Status of a calendar event, by its MRAID name.
	 */
	public enum Status {
		/**
		 * Constants match MRAID status strings ignoring case, so renaming one changes what parses.
		 */
		PENDING, TENTATIVE, CONFIRMED, CANCELLED;

		/**
		 * Case is ignored; an unknown name gives null.
		 */
		public static Status toEnum(String name) {
			// A null name matches no constant and gives null.
			for (Status status : values()) {
				if (status.name().equalsIgnoreCase(name)) {
					return status;
				}
			}
			return null;
		}
	}

	/**
	 * Whether a calendar event shows its time as busy (opaque) or free (transparent).
	 */
	public enum Transparency {
		TRANSPARENT, OPAQUE;

		/**
		 * Case is ignored; an unknown name gives null.
		 */
		public static Transparency toEnum(String name) {
			for (Transparency transparency : values()) {
				if (transparency.name().equalsIgnoreCase(name)) {
					return transparency;
				}
			}
			return null;
		}
	}

	/**
	 * Builds an event from JSON; any key that is absent leaves that field at its default.
	 */
	public static class CalendarEventParser implements JsonParser {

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
				// An unknown status leaves the field null rather than failing the parse.
				event.status = Status.toEnum(source.getString("status"));
			}

			if (source.has("transparency"))
			{
				// An unknown transparency leaves the field null rather than failing the parse.
				event.transparency = Transparency.toEnum(source.getString("transparency"));
			}

			// Rule errors surface as InvalidRuleException and abort the whole event, so no partial
			// event is returned.
			if (source.has("recurrence"))
			{
				JsCalendarRepeatRule.RuleParser parser = new JsCalendarRepeatRule.RuleParser();
				// A recurrence value that is not a JSON object makes getJSONObject throw
				// JSONException.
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

			// Keys other than those read above are ignored.
			return event;
		}

	}
}
