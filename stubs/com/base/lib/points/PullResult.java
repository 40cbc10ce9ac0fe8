package com.base.lib.points;

/**
 * Stand-in (point service SDK): the outcome of a pull.
 */
public class PullResult {
	private final boolean success;
	private final String message;

	public PullResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
