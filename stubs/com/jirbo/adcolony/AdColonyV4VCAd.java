package com.jirbo.adcolony;

/**
 * Stand-in (AdColony video ads): a rewarded video; showing it finds no ad (no fill).
 */
public class AdColonyV4VCAd extends AdColonyAd {
	private AdColonyAdListener listener;

	public AdColonyV4VCAd() {
	}

	public AdColonyV4VCAd(String zoneId) {
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Calls back at once, unlike AdColony.
	 */
	public void show() {
		if (listener != null) {
			listener.onAdColonyAdAttemptFinished(this);
		}
	}
}
