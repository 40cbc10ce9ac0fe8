package com.braneria.sdk.core.mraid;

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
	public JsCalendarEvent$Status status;
	public JsCalendarEvent$Transparency transparency;
	public JsCalendarRepeatRule recurrence;
}
