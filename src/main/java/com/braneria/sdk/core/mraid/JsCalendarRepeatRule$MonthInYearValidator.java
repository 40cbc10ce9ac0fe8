package com.braneria.sdk.core.mraid;

/**
 * Months of the year, 1 to 12.
 */
public class JsCalendarRepeatRule$MonthInYearValidator extends JsCalendarRepeatRule$RangeValidator {

	public JsCalendarRepeatRule$MonthInYearValidator() {
		super("monthsInYear", 1, 12);
	}
}
