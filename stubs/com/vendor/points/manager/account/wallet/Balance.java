package com.vendor.points.manager.account.wallet;

import android.content.Context;

/**
 * Stand-in (point service SDK): one balance of the user's wallet; the service holds none.
 */
public class Balance {
	public static Balance ofMain(Context context) {
		return new Balance();
	}

	public static Balance ofBonus(Context context) {
		return new Balance();
	}

	public static Balance ofCampaign(Context context) {
		return new Balance();
	}
}
