package com.a.b.download;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs async tasks on a shared thread pool where the platform supports it.
 *
 */
public class TaskExecutor {

    /**
     * This {@code Executor} can be used to execute tasks in parallel.
     */
    private Executor executor;
    private static TaskExecutor instance = new TaskExecutor();

    private TaskExecutor() {
        LinkedBlockingQueue<Runnable> workItems = new LinkedBlockingQueue<Runnable>();
        // Sets the amount of time an idle thread waits before terminating
        int KEEP_ALIVE_TIME = 10;
        // Sets the Time Unit to seconds
        TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On Honeycomb and later, tasks run in parallel on this pool; the unbounded queue
            // means only the 5 core threads are used.
            executor = new ThreadPoolExecutor(5, 128, KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workItems);
        }
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public AsyncTask execute(AsyncTask task, Object... params) {
        Executor executor = getExecutor();
        if (executor != null) {
            return task.executeOnExecutor(executor, params);
        }
        // Without the pool, the platform default executor runs the task.
        return task.execute(params);
    }

    public Executor getExecutor() {
        return executor;
    }
}
