/*
 * Turns AdColony rewards that report success into points for a RewardListener; rewards that did
 * not succeed are dropped.
 */
package com.app.download.reward;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

/**
 * Passes AdColony's successful rewards on as points.
 */
class RewardListenerAdapter implements AdColonyV4VCListener {

	final RewardListener listener;

	RewardListenerAdapter(RewardListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		// A failed reward never reaches the listener.
		if (reward.success()) {
			listener.onReward(reward.amount());
		}
	}
}
