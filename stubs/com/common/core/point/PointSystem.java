package com.common.core.point;

import android.content.Context;

import com.base.lib.points.PullCallback;
import com.base.lib.points.PullResult;
import com.base.lib.points.UidCallback;

/**
 * Stand-in (point service SDK): the V1 point system. Its wallet is the point service client's;
 * the point server is never connected, so no user id and no pull is given.
 */
public class PointSystem extends com.common.ads.points.client.api.PointManager implements PointManagerV1 {
	private final PointManagerBuilder builder;

	public PointSystem(Context context, PointManagerBuilder builder) {
		super(context);
		this.builder = builder;
	}

	public void start() {
	}

	public LocalStore getInventory() {
		return builder.localStore;
	}

	@Override
	public ItemManagerV1 getItemManager() {
		return builder.itemManager;
	}

	@Override
	public LocalStore getUidStore() {
		return builder.localStore;
	}

	@Override
	public void setup(String account, UidCallback callback) {
		callback.onUidRetrieved(null, "not connected");
	}

	@Override
	public void pull(PullCallback callback) {
		callback.onPulled(new PullResult(false, "not connected"));
	}
}
