package com.jirbo.adcolony;

/**
 * Stand-in (AdColony video ads): one ad attempt; there is never an ad to show.
 */
public class AdColonyAd {
	public boolean noFill() {
		return true;
	}
}
