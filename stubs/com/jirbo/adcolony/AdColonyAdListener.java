package com.jirbo.adcolony;

/**
 * Stand-in (AdColony video ads): hears the end of one ad attempt.
 */
public interface AdColonyAdListener {
	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
