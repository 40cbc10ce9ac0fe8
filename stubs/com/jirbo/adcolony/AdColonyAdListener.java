package com.jirbo.adcolony;

/**
 * Stand-in (AdColony video ads): hears the start and the end of one ad attempt.
 */
public interface AdColonyAdListener {
	void onAdColonyAdStarted(AdColonyAd ad);

	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
