/*
 * Callback for a points request made by PointsUpdater: it ignores the response's content and shows
 * the points toast for the amount that was added.
 */
package com.app.download.reward;

import com.common.ads.points.client.api.PointRequestCallback;
import com.common.ads.points.client.api.PointResponse;

class PointsResultCallback implements PointRequestCallback {

	final PointsUpdater updater;

	final int points;

	PointsResultCallback(PointsUpdater updater, int points) {
		this.updater = updater;
		this.points = points;
	}

	@Override
	public void onResponse(PointResponse result) {
		this.updater.manager.showPointsToast(this.points);
	}

}
