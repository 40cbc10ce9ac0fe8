package com.vendor.points.manager.account.wallet;

/**
 * Stand-in (point service SDK): an item the user has obtained.
 */
public class PurchasedItem {
	private final String itemId;

	public PurchasedItem(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}
}
