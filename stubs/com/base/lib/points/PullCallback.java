package com.base.lib.points;

/**
 * Stand-in (point service SDK): receives the outcome of a pull of points and purchases.
 */
public interface PullCallback {
	void onPulled(PullResult result);
}
