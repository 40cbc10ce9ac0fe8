package com.common.lib.core.mopub;

import com.common.lib.core.unit.AdUnit;

/**
 * Stand-in (ad SDK): a MoPub unit, by id.
 */
public class IdAdUnit extends AdUnit {
	public IdAdUnit(String unitId) {
	}
}
