package com.braneria.sdk.core.mraid;

/**
 * Whether a calendar event shows its time as busy (opaque) or free (transparent).
 */
public enum JsCalendarEvent$Transparency {
	TRANSPARENT, OPAQUE;

	/**
	 * Case is ignored; an unknown name gives null.
	 */
	public static JsCalendarEvent$Transparency toEnum(String name) {
		for (JsCalendarEvent$Transparency transparency : values()) {
			if (transparency.name().equalsIgnoreCase(name)) {
				return transparency;
			}
		}
		return null;
	}
}
