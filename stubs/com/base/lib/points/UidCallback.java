package com.base.lib.points;

/**
 * Stand-in (point service SDK): receives the user id, or null with an error text.
 */
public interface UidCallback {
	void onUidRetrieved(String uid, String error);
}
