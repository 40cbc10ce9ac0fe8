package com.common.core.flip.config.registry;

/**
 * Stand-in (ad SDK): settings of one flip ad kind.
 */
public class FlipConfig {
	public String packageName;

	public FlipConfig() {
	}

	public FlipConfig(FlipConfig other) {
		this.packageName = other.packageName;
	}
}
