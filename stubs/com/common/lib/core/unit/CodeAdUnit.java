package com.common.lib.core.unit;

/**
 * Stand-in (ad SDK): a unit of the fallback network, by code.
 */
public class CodeAdUnit extends AdUnit {
	public CodeAdUnit(String code) {
	}
}
