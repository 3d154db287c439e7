/*
 * Stand-in for RxAndroid's AndroidSchedulers (io.reactivex:rxandroid is not served): a() is mainThread(), a
 * scheduler that runs its work on the main looper.
 */
package x.g.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private a() {
    }

    public static Scheduler a() {
        return MAIN;
    }
}
