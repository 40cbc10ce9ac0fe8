package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in (Google Play services): the Google+ API.
 */
public class Plus {
	public static final Api API = new Api();
}
