package com.common.core.ads;

/**
 * Stand-in (ad SDK): one precondition for showing ads.
 */
public interface AdCheck {
	boolean check(Object extra);
}
