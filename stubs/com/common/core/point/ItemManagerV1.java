package com.common.core.point;

/**
 * Stand-in (point service SDK): the item catalogue; null for an unknown id.
 */
public interface ItemManagerV1 {
	<T> T getItem(String itemId);
}
