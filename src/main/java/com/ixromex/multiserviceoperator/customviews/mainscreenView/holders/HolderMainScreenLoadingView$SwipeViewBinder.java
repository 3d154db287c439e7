/*
 * Provides the swipe binder for HolderMainScreenLoadingView using holder_loading_layout. The
 * holder carries no data or views, so the binding, click and swipe hooks leave it untouched and
 * resolveView draws nothing. Only unbind acts, dropping the binder's link to its resolver and
 * animation resolver.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderMainScreenLoadingView$SwipeViewBinder extends j_2<HolderMainScreenLoadingView, h_2, i_2, d_2> {
    public HolderMainScreenLoadingView$SwipeViewBinder(HolderMainScreenLoadingView resolver) {
        super(resolver, R.layout.holder_loading_layout, false);
    }

    public void bindViews(HolderMainScreenLoadingView resolver, h_2 holder) {
    }

    public void bindClick(HolderMainScreenLoadingView resolver, h_2 holder) {
    }

    public void bindLongClick(HolderMainScreenLoadingView resolver, h_2 holder) {
    }

    public void bindSwipeIn(HolderMainScreenLoadingView resolver) {
    }

    public void bindSwipeOut(HolderMainScreenLoadingView resolver) {
    }

    public void bindSwipeCancelState() {
    }

    public void bindSwipeInState() {
    }

    public void bindSwipeOutState() {
    }

    public void bindSwipeView(h_2 view) {
    }

    /**
     * The position is ignored; the loading holder has no field to store it in.
     */
    public void bindViewPosition(HolderMainScreenLoadingView resolver, int position) {
    }

    public void bindSwipeHead(HolderMainScreenLoadingView resolver) {
    }

    public void resolveView(HolderMainScreenLoadingView resolver) {
    }

    public void unbind() {
        HolderMainScreenLoadingView resolver = getResolver();
        // Both links are released together, and only when a resolver exists and isNullable() is
        // true. With isNullable() false the binder stays attached after unbind.
        if (resolver != null && isNullable()) {
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    public void recycleView() {
        HolderMainScreenLoadingView resolver = getResolver();
    }
}
