/*
 * The app's name for RxJava 1's rx.Subscriber.
 */
package x;

import rx.Subscriber;

public abstract class e_2<T> extends Subscriber<T> {
}
