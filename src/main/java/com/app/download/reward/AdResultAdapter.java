package com.app.download.reward;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

/**
 * Passes the end of an AdColony ad attempt on as an ad result.
 */
class AdResultAdapter implements AdColonyAdListener {

	final AdResultListener listener;

	AdResultAdapter(AdResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		// onResult always comes before onComplete, once for each finished attempt.
		listener.onResult(ad.noFill() ? AdResult.NoFill : AdResult.Shown);
		listener.onComplete();
	}
}
