/*
 * The app's name for RxJava 1's rx.Observer.
 */
package x;

import rx.Observer;

public interface b<T> extends Observer<T> {
}
