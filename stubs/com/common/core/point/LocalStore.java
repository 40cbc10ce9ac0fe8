package com.common.core.point;

import android.content.Context;

/**
 * Stand-in (point service SDK): the device store of the user id; nothing is stored beyond it.
 */
public class LocalStore {
	private String uid;

	public LocalStore(Context context) {
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
