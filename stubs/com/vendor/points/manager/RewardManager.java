package com.vendor.points.manager;

/**
 * Stand-in (point service SDK): the point server has no reward to give.
 */
public class RewardManager {
	public boolean isAvailable(Reward reward) {
		return false;
	}

	public void receive(Reward reward, RewardCallback callback) {
		callback.onResult(new RewardResult(false));
	}
}
