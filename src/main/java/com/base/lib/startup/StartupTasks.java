package com.base.lib.startup;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the tasks handed to it when the main activity starts, each once per process.
 */
public class StartupTasks {
	private static final StartupTasks instance = new StartupTasks();

	private final List<Class> done = new ArrayList<Class>();

	public static StartupTasks getInstance() {
		return instance;
	}

	public void add(Runnable task) {
		if (!done.contains(task.getClass())) {
			done.add(task.getClass());
			task.run();
		}
	}
}
