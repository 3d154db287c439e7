/*
 * The app's name for RxJava 1's ScalarSynchronousObservable (Observable.just): emits the one value, then completes.
 */
package x.j.d;

import rx.Observable;

public class i_2<T> extends Observable<T> {

    public i_2(T value) {
        super(subscriber -> Observable.just(value).unsafeSubscribe(subscriber));
    }
}
