package com.common.core.point;

/**
 * Stand-in (point service SDK): an item that can be obtained again each period.
 */
public class PeriodicItem {
}
