/*
 * The app's name for RxJava 1's OnSubscribeFromArray (final in RxJava, so handed on): emits each item of the array.
 */
package x.j.a;

import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OnSubscribeFromArray;

public class c<T> implements Observable.OnSubscribe<T> {
    private final OnSubscribeFromArray<T> from;

    public c(T[] array) {
        this.from = new OnSubscribeFromArray<>(array);
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        from.call(subscriber);
    }
}
