package com.base.lib.startup;

/**
 * Runs the tasks handed to it when the main activity starts.
 */
public class StartupTasks {
	private static final StartupTasks instance = new StartupTasks();

	public static StartupTasks getInstance() {
		return instance;
	}

	/**
	 * The task runs at once on the calling thread; nothing is queued or kept.
	 */
	public void add(Runnable task) {
		task.run();
	}
}
