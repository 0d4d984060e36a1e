/*
 * Lazily creates one task runner per process under the class lock; only the first caller's context
 * is used, and only as its application context, so contexts passed later are ignored.
 */
package com.obsadex.task;

import android.content.Context;

import com.mintegral.msdk.base.common.e.b;

/**
 * Holds the one task runner of the process.
 */
public final class DataTaskManager {

    private static DataTaskManager instance;

    private final b taskRunner;

    private DataTaskManager(Context context) {
        taskRunner = new b(context.getApplicationContext());
    }

    public static synchronized DataTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataTaskManager(context);
        }
        return instance;
    }

    public b getTaskRunner() {
        return taskRunner;
    }
}
