/*
 * The app's name for PlaceHolderView's SwipeDirectionalViewBinder (the library is not served): a swipe binder
 * that is also told the direction of each swipe.
 */
package j.q.a;

public class g_2<T, V extends h_2, P extends f_2, Q extends d_2> extends j_2<T, V, P, Q> {

    public g_2(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public void bindSwipeInDirectional(e_2 direction) {
    }

    public void bindSwipeOutDirectional(e_2 direction) {
    }

    public void bindSwipingDirection(e_2 direction) {
    }

    public void bindSwipeTouch(float x, float y, float offsetX, float offsetY) {
    }
}
