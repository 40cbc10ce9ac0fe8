package com.app.download.reward;

/**
 * How one video ad attempt ended.
 */
public enum AdResult {
	/**
	 * Shown covers every finished attempt that was not a no-fill.
	 */
	Shown,
	NoFill
}
