/*
 * Result listener for PointsManager.showRewardedAd: it shows the ad-exhausted dialog on the stored
 * activity when the result is NoFill, and ignores other results and completion.
 */
package com.app.download.reward;

import android.app.Activity;

class NoFillDialogListener implements AdResultListener {

	final PointsManager manager;

	final Activity activity;

	NoFillDialogListener(PointsManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onResult(AdResult result) {
		if (result == AdResult.NoFill) {
			PointsManager.getInstance().showAdExhaustedDialog(this.activity);
		}
	}

}
