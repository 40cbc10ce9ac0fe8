package com.common.core.point;

/**
 * Stand-in (point service SDK): the salt configuration of the inventory signer.
 */
public class SaltConfig {
	private final SaltSource source;

	public SaltConfig(SaltSource source) {
		this.source = source;
	}
}
