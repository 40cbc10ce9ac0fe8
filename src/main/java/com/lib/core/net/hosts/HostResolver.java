package com.lib.core.net.hosts;

/**
 * Names the feed host for a package when the app's settings name none.
 */
public class HostResolver {
	/**
	 * The package name read as a reversed domain name: a.b.c gives c.b.a.
	 */
	public static String hostForPackage(String packageId) {
		// split takes a regular expression, so the dot is escaped; "a.b.c" gives the labels [a, b,
		// c].
		String[] labels = packageId.split("\\.");
		StringBuilder host = new StringBuilder();
		for (int i = labels.length - 1; i >= 0; i--) {
			// No dot follows labels[0], the last label appended, so the host has no trailing dot.
			host.append(labels[i]).append(i > 0 ? "." : "");
		}
		return host.toString();
	}
}
