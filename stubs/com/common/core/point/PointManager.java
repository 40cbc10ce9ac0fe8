package com.common.core.point;

import com.base.lib.points.PullCallback;

/**
 * Stand-in (point service SDK): synchronises points and purchases with the point server.
 */
public interface PointManager {
	void pull(PullCallback callback);
}
