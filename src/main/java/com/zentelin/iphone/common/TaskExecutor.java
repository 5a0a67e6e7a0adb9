package com.zentelin.iphone.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs work off the main thread, one task after another on one background thread.
 */
public final class TaskExecutor {
    private static Handler sHandler;

    private TaskExecutor() {
    }

    public static synchronized Looper getLooper() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("task-executor");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler.getLooper();
    }

    public static void execute(Runnable task) {
        getLooper();
        sHandler.post(task);
    }
}
