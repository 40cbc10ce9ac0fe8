package com.common.lib.core.unit;

/**
 * Stand-in (ad SDK): the id of an ad unit.
 */
public abstract class AdUnit {
	public final String id;

	protected AdUnit(String id) {
		this.id = id;
	}
}
