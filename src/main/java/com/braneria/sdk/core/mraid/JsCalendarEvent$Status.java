package com.braneria.sdk.core.mraid;

/**
 * Status of a calendar event, by its MRAID name.
 */
public enum JsCalendarEvent$Status {
	PENDING, TENTATIVE, CONFIRMED, CANCELLED;

	/**
	 * Case is ignored; an unknown name gives null.
	 */
	public static JsCalendarEvent$Status toEnum(String name) {
		for (JsCalendarEvent$Status status : values()) {
			if (status.name().equalsIgnoreCase(name)) {
				return status;
			}
		}
		return null;
	}
}
