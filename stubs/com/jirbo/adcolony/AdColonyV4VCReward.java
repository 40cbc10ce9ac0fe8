package com.jirbo.adcolony;

/**
 * Stand-in (AdColony video ads): a reward for a watched video; the stand-in never gives one.
 */
public class AdColonyV4VCReward {
	public boolean success() {
		return false;
	}

	public int amount() {
		return 0;
	}
}
