package com.app.download.reward;

/**
 * Hears how one video ad attempt ended.
 */
public interface AdResultListener {
	/**
	 * The AdColony adapter calls this right after onResult for the same attempt.
	 */
	void onComplete();

	void onResult(AdResult result);
}
