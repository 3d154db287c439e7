/*
 * The app's name for PlaceHolderView's ViewBinder (the library is not served): the base of the checked-in
 * `Holder$ViewBinder` classes. It keeps the holder (the resolver) and its row layout; the adapter (k_2) calls
 * bindView for each row it shows, which runs the binder's steps in the library's order.
 */
package j.q.a;

import android.view.View;

public class l_2<T, V extends View> {
    private T resolver;
    private Object animationResolver;
    private final int layoutId;
    private final boolean nullable;

    public l_2(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    public void setAnimationResolver(Object animationResolver) {
        this.animationResolver = animationResolver;
    }

    public boolean isNullable() {
        return nullable;
    }

    /** Binds the holder to a row view: views, position, clicks, long clicks, then the holder's resolve. */
    public void bindView(V view, int position) {
        bindViews(resolver, view);
        bindViewPosition(resolver, position);
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        resolveView(resolver);
    }

    public void bindViews(T resolver, V view) {
    }

    public void bindViewPosition(T resolver, int position) {
    }

    public void bindClick(T resolver, V view) {
    }

    public void bindLongClick(T resolver, V view) {
    }

    public void resolveView(T resolver) {
    }

    public void recycleView() {
    }

    public void unbind() {
    }
}
