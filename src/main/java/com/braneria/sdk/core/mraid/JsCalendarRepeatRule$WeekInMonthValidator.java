package com.braneria.sdk.core.mraid;

/**
 * Weeks of the month, -3 to 4; negative values count from the month's end.
 */
public class JsCalendarRepeatRule$WeekInMonthValidator extends JsCalendarRepeatRule$RangeValidator {

	public JsCalendarRepeatRule$WeekInMonthValidator() {
		super("weeksInMonth", -3, 4);
	}
}
