/*
 * The app's name for PlaceHolderView's SwipeViewBinder (the library is not served): a ViewBinder for a swipe
 * card (its view is the card's frame, h_2), with the swipe callbacks as empty hooks.
 */
package j.q.a;

public class j_2<T, V extends h_2, P extends i_2, Q extends d_2> extends l_2<T, V> {

    public j_2(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    @Override
    public void bindView(V view, int position) {
        super.bindView(view, position);
        bindSwipeView(view);
    }

    public void bindSwipeView(V view) {
    }

    public void bindSwipeIn(T resolver) {
    }

    public void bindSwipeOut(T resolver) {
    }

    public void bindSwipeInState() {
    }

    public void bindSwipeOutState() {
    }

    public void bindSwipeCancelState() {
    }

    public void bindSwipeHead(T resolver) {
    }
}
