package com.app.main.share;

/**
 * The places the share dialog offers, in the order it lists them.
 */
public enum ShareTarget {
	/**
	 * Order must match PACKAGES in ShareHandler and the share_targets array.
	 */
	Twitter,
	FacebookSharer,
	Line,
	WhatsApp,
	Others
}
