package com.common.core.point;

/**
 * Stand-in (point service SDK): obtains a periodic item on a schedule; the service has nothing to
 * give, so neither call does anything.
 */
public class PeriodicKicker {
	public PeriodicKicker(PointManagerV1 pointManager, PeriodicItem item, int period) {
	}

	public void schedule() {
	}

	public void kick() {
	}
}
