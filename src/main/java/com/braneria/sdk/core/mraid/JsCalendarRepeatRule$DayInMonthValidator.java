package com.braneria.sdk.core.mraid;

/**
 * Days of the month, -30 to 31; negative values count from the month's end.
 */
public class JsCalendarRepeatRule$DayInMonthValidator extends JsCalendarRepeatRule$RangeValidator {

	public JsCalendarRepeatRule$DayInMonthValidator() {
		super("daysInMonth", -30, 31);
	}
}
