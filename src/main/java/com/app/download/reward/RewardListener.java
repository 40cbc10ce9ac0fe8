package com.app.download.reward;

/**
 * Hears the points a watched video earned.
 */
public interface RewardListener {
	/**
	 * The AdColony adapter calls this only for rewards reported as successful.
	 */
	void onReward(int pointsAwarded);
}
