package com.braneria.sdk.core.mraid;

/**
 * Days of the year, -364 to 365; negative values count from the year's end.
 */
public class JsCalendarRepeatRule$DayInYearValidator extends JsCalendarRepeatRule$RangeValidator {

	public JsCalendarRepeatRule$DayInYearValidator() {
		super("daysInYear", -364, 365);
	}
}
