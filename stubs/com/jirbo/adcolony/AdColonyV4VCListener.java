package com.jirbo.adcolony;

/**
 * Stand-in (AdColony video ads): hears rewards for watched videos.
 */
public interface AdColonyV4VCListener {
	void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
