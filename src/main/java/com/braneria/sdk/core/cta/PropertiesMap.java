/*
 * Lookups with a String key return the stored string, or an empty string when it is absent.
 */
package com.braneria.sdk.core.cta;

import java.util.HashMap;

public class PropertiesMap extends HashMap {
	public String get(String key)
	{
		String value = (String) super.get(key);
		if (value == null) {
			value = "";
		}
		return value;
	}
	

}
