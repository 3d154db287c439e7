/*
 * The app's name for RxJava 1's rx.Observable (io.reactivex:rxjava, on the class path), hands its calls on:
 * a(onSubscribe) = create, f(scheduler) = subscribeOn, b(scheduler) = observeOn, c(observer) and d(subscriber) =
 * subscribe, e(onNext, onError) = subscribe(Action1, Action1).
 */
package x;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class a<T> extends Observable<T> {

    protected a(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> a<T> a(OnSubscribe<T> onSubscribe) {
        return new a<>(onSubscribe);
    }

    private static <T> a<T> wrap(Observable<T> observable) {
        return new a<T>(subscriber -> observable.unsafeSubscribe(subscriber));
    }

    public final a<T> f(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    public final a<T> b(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    public final Subscription c(Observer<? super T> observer) {
        return subscribe(observer);
    }

    public final Subscription d(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    public final Subscription e(Action1<? super T> onNext, Action1<Throwable> onError) {
        return subscribe(onNext, onError);
    }
}
