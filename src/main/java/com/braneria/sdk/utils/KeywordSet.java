/*
 * Holds keywords and joins them with "%20" in set iteration order; an empty set gives an empty
 * string.
 */
package com.braneria.sdk.utils;

import android.text.TextUtils;

import java.util.HashSet;

public class KeywordSet extends HashSet {

	@SuppressWarnings("unchecked")
	public String join() {
		return TextUtils.join ("%20", this);	
	}

}
