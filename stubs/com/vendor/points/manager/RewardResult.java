package com.vendor.points.manager;

/**
 * Stand-in (point service SDK): the outcome of a reward request.
 */
public class RewardResult {
	private final boolean success;

	public RewardResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
