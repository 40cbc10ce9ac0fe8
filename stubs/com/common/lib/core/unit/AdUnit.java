package com.common.lib.core.unit;

/**
 * Stand-in (ad SDK): an ad unit.
 */
public abstract class AdUnit {
}
