package com.common.core.point;

import com.base.lib.points.UidCallback;

/**
 * Stand-in (point service SDK): the V1 point manager as the app and the splash screen use it.
 */
public interface PointManagerV1 extends PointManager {
	ItemManagerV1 getItemManager();

	LocalStore getUidStore();

	void setup(String account, UidCallback callback);
}
