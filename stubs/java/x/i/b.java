/*
 * The app's name for RxJava 1's rx.functions.Action1.
 */
package x.i;

import rx.functions.Action1;

public interface b<T> extends Action1<T> {
}
