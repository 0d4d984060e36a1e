package com.mintegral.msdk.base.common.e;

/**
 * Stand-in for the Mintegral SDK's task, run by the task runner b.
 */
public abstract class a {

    /** The work, run off the main thread. */
    public abstract void a();

    public abstract void b();

    /** Told where a task stands. */
    public interface b {
        void a(int state);
    }

    /** The states a task reports. */
    public static final class a_2 {
        /** The task is done. */
        public static final int e = 5;
    }
}
