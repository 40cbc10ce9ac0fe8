package com.base.lib.startup;

/**
 * First start-up task. The app gives it no work of its own.
 */
public class PrimaryStartupTask implements Runnable {
	@Override
	public void run() {
	}
}
