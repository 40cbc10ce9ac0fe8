/*
 * Holds a section's type, title resource and item list. The list reference is stored and returned
 * as given, so later changes by its owner show through getItems.
 */
package com.app.download;

import java.util.List;

public class SimpleLinkSection implements LinkSection {

	private final int type;
	private final int titleResId;
	private final List items;

	public SimpleLinkSection(int type, int titleResId, List items) {
		this.type = type;
		this.titleResId = titleResId;
		this.items = items;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public int getTitleResId() {
		return titleResId;
	}

	@Override
	public List getItems() {
		return items;
	}
}
