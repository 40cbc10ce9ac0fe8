package com.common.core.app;

/**
 * Options of the pulled notices; a package id makes them open that package instead of this app.
 */
public class NotificationOptions {
	public String packageName;

	/**
	 * Returns this so calls can chain; null keeps the notices on this app.
	 */
	public NotificationOptions forPackage(String packageName) {
		this.packageName = packageName;
		return this;
	}
}
