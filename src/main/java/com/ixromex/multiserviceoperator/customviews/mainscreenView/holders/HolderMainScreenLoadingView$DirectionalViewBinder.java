/*
 * Supplies the directional binder for HolderMainScreenLoadingView, a row that shows only
 * holder_loading_layout. The holder has no fields or data, so no views are looked up, no click is
 * wired and resolveView renders nothing. The only state touched is the binder's resolver link,
 * which unbind drops.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderMainScreenLoadingView$DirectionalViewBinder extends g_2<HolderMainScreenLoadingView, h_2, f_2, d_2> {
    public HolderMainScreenLoadingView$DirectionalViewBinder(HolderMainScreenLoadingView resolver) {
        super(resolver, R.layout.holder_loading_layout, false);
    }

    /**
     * No references are needed, since the loading holder declares no view fields.
     */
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

    public void bindSwipingDirection(e_2 direction) {
    }

    public void bindSwipeInDirectional(e_2 direction) {
    }

    public void bindSwipeOutDirectional(e_2 direction) {
    }

    public void bindSwipeView(h_2 view) {
    }

    public void bindViewPosition(HolderMainScreenLoadingView resolver, int position) {
    }

    public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    }

    public void bindSwipeHead(HolderMainScreenLoadingView resolver) {
    }

    public void resolveView(HolderMainScreenLoadingView resolver) {
    }

    public void unbind() {
        HolderMainScreenLoadingView resolver = getResolver();
        // The resolver and animation resolver are cleared only when a resolver is present and
        // isNullable() is true; otherwise the binder keeps them.
        if (resolver != null && isNullable()) {
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    public void recycleView() {
        HolderMainScreenLoadingView resolver = getResolver();
    }
}
