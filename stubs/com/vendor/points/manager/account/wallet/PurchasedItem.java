package com.vendor.points.manager.account.wallet;

/**
 * Stand-in (point service SDK): an item the user has obtained.
 */
public class PurchasedItem {
	public PurchasedItem(String itemId) {
	}
}
