package com.base.lib.unlock;

/**
 * Options of a request to unlock the app's features; an alternate package id names the package
 * that holds the unlock.
 */
public class FeaturesUnlockOptions {
	public String altPackageId;

	/**
	 * Returns this so calls can chain; null leaves no alternate package.
	 */
	public FeaturesUnlockOptions setAltPackageId(String altPackageId) {
		this.altPackageId = altPackageId;
		return this;
	}
}
