/*
 * Singleton that ties rewarded ads to the points balance. initialize creates it for the AppBase
 * and replaces any earlier instance, and getInstance returns null until then. showRewardedAd asks
 * AdColonyHelper for a reward ad with a listener that opens showAdExhaustedDialog on NoFill. The
 * PointsUpdater from getPointsUpdater, once used as a reward listener, adds awarded points and
 * then calls showPointsToast.
 */
package com.app.download.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.app.download.AppBase;
import com.app.ui.resources.PluralIds;
import com.ui.resources.StringIds;

public class PointsManager {

	//region Fields1
	private static PointsManager instance;

	AppBase application;
	//endregion

	//region Construction
	private PointsManager(AppBase application) {
		this.application = application;
	}

	public static PointsManager getInstance() {
		return instance;
	}

	public static PointsManager initialize(AppBase application) {
		PointsManager manager = new PointsManager(application);
		instance = manager;
		return getInstance();
	}
	//endregion

	//region Fields2
	private RewardListener pointsUpdater = new PointsUpdater(this);
	//endregion

	void showPointsToast(int points) {
		// Prepare message.
		Resources resources = this.application.getResources();
		// The first points argument chooses the plural form and the second fills the format
		// argument.
		String pointsToAdd = resources.getQuantityString(PluralIds.pts_points_added, points, points);
		long currentPoints = this.application.getPointManagerWrapper().getPoints();
		// The total is a long but plural selection takes an int, so it is clamped: 5,000,000,000
		// selects the form for Integer.MAX_VALUE while the full value is still formatted.
		int pluralQuantity = (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, currentPoints));
		String totalPoints = resources.getQuantityString(PluralIds.pts_current_pts, pluralQuantity, currentPoints);
		String message = String.format(resources.getString(StringIds.pts_point_added_with_current_pts_fmt), pointsToAdd, totalPoints);
		// Show message.
		Context context = this.application.getApplicationContext();
		// Uses the application context, so no activity is needed to show the toast.
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void showAdExhaustedDialog(Activity activity) {
		Builder builder = new Builder(activity);
		builder.setMessage(StringIds.pts_ad_exhaused);
		builder.setCancelable(true);
		builder.setPositiveButton(StringIds.ok, null); // do nothing
		AlertDialog dialog = builder.create();
		// Closed by back, a touch outside, or the OK button, which has no listener of its own.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public RewardListener getPointsUpdater() {
		return this.pointsUpdater;
	}

	public void showRewardedAd(Activity activity) {
		AdColonyHelper.showReward(activity, new NoFillDialogListener(this, activity));
	}

}
