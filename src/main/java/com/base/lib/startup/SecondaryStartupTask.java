package com.base.lib.startup;

/**
 * Second start-up task. The app gives it no work of its own.
 */
public class SecondaryStartupTask implements Runnable {
	@Override
	public void run() {
	}
}
