package com.base.lib;

/**
 * Stand-in (analytics): a timed session; ending it sends nothing.
 */
public class AnalyticsSession {

	public void end() {
	}
}
