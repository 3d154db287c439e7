/*
 * The app's name for com.google.android.gms.tasks.TaskExecutors (play-services-tasks, on the class path):
 * a is MAIN_THREAD.
 */
package j.n.a.b.m;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class n_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private n_2() {
    }
}
