/*
 * The app's name for RxJava 1's rx.schedulers.Schedulers: a() is io().
 */
package x.m;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return Schedulers.io();
    }
}
