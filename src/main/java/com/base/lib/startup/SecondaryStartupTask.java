package com.base.lib.startup;

/**
 * Second start-up task; it does nothing.
 */
public class SecondaryStartupTask implements Runnable {
	/**
	 * StartupTasks.add runs it at once on the caller's thread.
	 */
	@Override
	public void run() {
	}
}
