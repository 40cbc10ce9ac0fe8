package com.braneria.sdk.core.mraid;

/**
 * The allowed values of one repeat-rule list, both ends included.
 */
public abstract class JsCalendarRepeatRule$RangeValidator {
	final String name;
	final int min;
	final int max;

	JsCalendarRepeatRule$RangeValidator(String name, int min, int max) {
		this.name = name;
		this.min = min;
		this.max = max;
	}

	public boolean isValid(int value) {
		return value >= min && value <= max;
	}
}
