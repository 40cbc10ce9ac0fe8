package com.common.core.point;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (point service SDK): the process-wide item catalogue the app fills with its items.
 */
public class ItemManagerFactory implements ItemManagerV1 {
	private static final ItemManagerFactory instance = new ItemManagerFactory();

	private final Map items = new HashMap();

	public static ItemManagerFactory getInstance() {
		return instance;
	}

	public void putItem(String itemId, Object item) {
		items.put(itemId, item);
	}

	@Override
	public <T> T getItem(String itemId) {
		return (T) items.get(itemId);
	}
}
