package com.common.ads.points.client.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in (point service client): the user's wallet, kept on this device. It starts at zero, pays
 * each catalogue bonus (an item priced 0 or below pays its negated price) once, refuses an item the
 * balance can't pay and gives no item twice; addPoints adds more.
 */
public class PointManager {
	private final SharedPreferences wallet;
	private PointRequestCallback walletListener;

	public PointManager(Context context) {
		wallet = context.getSharedPreferences("point_service_wallet", Context.MODE_PRIVATE);
	}

	/** The listener hears every successful change of the wallet. */
	public void setWalletListener(PointRequestCallback listener) {
		walletListener = listener;
	}

	public long getPoints() {
		return wallet.getLong("points", 0);
	}

	public boolean hasItem(String itemId) {
		return wallet.getBoolean("item." + itemId, false);
	}

	public void purchase(String itemId, int price, PointRequestCallback callback) {
		int status = PointResponse.OK;
		if (hasItem(itemId)) {
			status = PointResponse.ALREADY_OWNED;
		} else if (price > getPoints()) {
			status = PointResponse.POINT_SHORTAGE;
		} else {
			wallet.edit().putLong("points", getPoints() - price).putBoolean("item." + itemId, true).commit();
		}
		answer(new PointResponse(itemId, status), callback);
	}

	public void addPoints(int points, PointRequestCallback callback) {
		wallet.edit().putLong("points", getPoints() + points).commit();
		answer(new PointResponse(null, PointResponse.OK), callback);
	}

	private void answer(PointResponse response, PointRequestCallback callback) {
		if (response.getStatus() == PointResponse.OK && walletListener != null) {
			walletListener.onResponse(response);
		}
		callback.onResponse(response);
	}
}
