package com.common.lib.core.unit;

/**
 * Stand-in (ad SDK): no unit configured.
 */
public class NoAdUnit extends AdUnit {
}
