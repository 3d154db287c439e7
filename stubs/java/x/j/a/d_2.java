/*
 * The app's name for RxJava 1's OnSubscribeFromIterable (final in RxJava, so handed on): emits each item of the
 * iterable.
 */
package x.j.a;

import rx.Observable;
import rx.Subscriber;
import rx.internal.operators.OnSubscribeFromIterable;

public class d_2<T> implements Observable.OnSubscribe<T> {
    private final OnSubscribeFromIterable<T> from;

    public d_2(Iterable<? extends T> iterable) {
        this.from = new OnSubscribeFromIterable<>(iterable);
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        from.call(subscriber);
    }
}
