package com.braneria.sdk.core.mraid;

/**
 * A repeat rule that breaks the MRAID calendar rules.
 */
public class JsCalendarRepeatRule$InvalidRuleException extends Exception {

	public JsCalendarRepeatRule$InvalidRuleException(String message) {
		super(message);
	}
}
