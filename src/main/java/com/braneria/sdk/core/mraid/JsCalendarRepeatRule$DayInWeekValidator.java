package com.braneria.sdk.core.mraid;

/**
 * Days of the week, 0 (Sunday) to 6.
 */
public class JsCalendarRepeatRule$DayInWeekValidator extends JsCalendarRepeatRule$RangeValidator {

	public JsCalendarRepeatRule$DayInWeekValidator() {
		super("daysInWeek", 0, 6);
	}
}
