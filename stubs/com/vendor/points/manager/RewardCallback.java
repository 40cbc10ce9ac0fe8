package com.vendor.points.manager;

/**
 * Stand-in (point service SDK): receives the outcome of a reward request.
 */
public interface RewardCallback {
	void onResult(RewardResult result);
}
