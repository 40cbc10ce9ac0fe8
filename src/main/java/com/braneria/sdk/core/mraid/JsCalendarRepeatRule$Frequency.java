package com.braneria.sdk.core.mraid;

/**
 * How often a calendar event repeats.
 */
public enum JsCalendarRepeatRule$Frequency {
	DAILY, WEEKLY, MONTHLY, YEARLY;

	/**
	 * Case is ignored; an unknown name gives null.
	 */
	public static JsCalendarRepeatRule$Frequency toEnum(String name) {
		for (JsCalendarRepeatRule$Frequency frequency : values()) {
			if (frequency.name().equalsIgnoreCase(name)) {
				return frequency;
			}
		}
		return null;
	}
}
