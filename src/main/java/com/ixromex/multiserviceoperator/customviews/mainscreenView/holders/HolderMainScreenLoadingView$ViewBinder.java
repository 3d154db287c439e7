/*
 * Provides the plain binder for HolderMainScreenLoadingView, tied to holder_loading_layout, with
 * nothing to bind, click or fill. unbind is its only method with an effect, detaching the resolver
 * and animation resolver.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderMainScreenLoadingView$ViewBinder extends l_2<HolderMainScreenLoadingView, View> {
    public HolderMainScreenLoadingView$ViewBinder(HolderMainScreenLoadingView resolver) {
        super(resolver, R.layout.holder_loading_layout, false);
    }

    public void bindViews(HolderMainScreenLoadingView resolver, View holder) {
    }

    public void bindClick(HolderMainScreenLoadingView resolver, View holder) {
    }

    public void bindLongClick(HolderMainScreenLoadingView resolver, View holder) {
    }

    public void bindViewPosition(HolderMainScreenLoadingView resolver, int position) {
    }

    public void resolveView(HolderMainScreenLoadingView resolver) {
    }

    public void recycleView() {
        HolderMainScreenLoadingView resolver = getResolver();
    }

    public void unbind() {
        HolderMainScreenLoadingView resolver = getResolver();
        // Detaching needs a non-null resolver and isNullable() true; if either fails, both links
        // stay set.
        if (resolver != null && isNullable()) {
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
