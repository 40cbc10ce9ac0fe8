package com.base.lib.startup;

/**
 * First start-up task; it does nothing.
 */
public class PrimaryStartupTask implements Runnable {
	/**
	 * StartupTasks.add runs it at once on the caller's thread.
	 */
	@Override
	public void run() {
	}
}
