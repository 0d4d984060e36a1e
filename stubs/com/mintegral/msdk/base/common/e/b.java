package com.mintegral.msdk.base.common.e;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Mintegral SDK's task runner: tasks run off the main thread.
 */
public class b {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public b(Context context) {
    }

    public void b(a task) {
        a(task, null);
    }

    /** Runs the task, then tells the listener that it is done. */
    public void a(final a task, final a.b listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                task.a();
                if (listener != null) {
                    listener.a(a.a_2.e);
                }
            }
        });
    }
}
