/*
 * Contract for exposing an object's contents as a raw Map.
 */
package com.braneria.sdk.core.mraid;

import java.util.Map;

public interface Mapper {
	public Map toMap();
}
