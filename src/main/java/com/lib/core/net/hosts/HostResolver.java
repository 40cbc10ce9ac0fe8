package com.lib.core.net.hosts;

/**
 * Names the feed host for a package when the app's settings name none.
 */
public class HostResolver {
	/**
	 * No host is known for any package, so the feed is looked for on this machine.
	 */
	public static String hostForPackage(String packageId) {
		return "localhost";
	}
}
