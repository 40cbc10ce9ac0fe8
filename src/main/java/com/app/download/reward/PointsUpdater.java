/*
 * Reward listener that credits awarded points: onReward gets the PointManager from the
 * application's PointManagerWrapper, adds the points, and passes a PointsResultCallback that shows
 * the toast once the request answers.
 */
package com.app.download.reward;

import com.app.download.points.wrapper.v2.PointManagerWrapper;
import com.common.ads.points.client.api.PointManager;

class PointsUpdater implements RewardListener {

	final PointsManager manager;

	PointsUpdater(PointsManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReward(int pointsAwarded) {
		PointManager pointManager = ((PointManagerWrapper) this.manager.application.getPointManagerWrapper()).getPointManager();
		int p = AdColonyHelper.identity(pointsAwarded);
		pointManager.addPoints(p, new PointsResultCallback(this, p));
	}

}
