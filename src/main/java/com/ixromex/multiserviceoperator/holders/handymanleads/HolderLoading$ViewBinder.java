/*
 * Binds the list's loading row. Its layout has no views to find, no clicks and nothing to resolve,
 * so the binding hooks are empty. Only the constructor, which passes the row's layout, and unbind,
 * which releases the holder, do any work.
 */
package com.ixromex.multiserviceoperator.holders.handymanleads;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

/**
 * Plain binder for the loading row; nothing is bound.
 */
@Keep
public class HolderLoading$ViewBinder extends l_2<HolderLoading, View> {
    public HolderLoading$ViewBinder(HolderLoading resolver) {
        super(resolver, R.layout.holder_loading_layout, false);
    }

    public void bindViews(HolderLoading resolver, View holder) {
    }

    public void bindClick(HolderLoading resolver, View holder) {
    }

    public void bindLongClick(HolderLoading resolver, View holder) {
    }

    public void bindViewPosition(HolderLoading resolver, int position) {
    }

    public void resolveView(HolderLoading resolver) {
    }

    public void recycleView() {
        HolderLoading resolver = getResolver();
    }

    public void unbind() {
        HolderLoading resolver = getResolver();
        // References are released only when a resolver is still attached and isNullable() allows
        // it; otherwise the binder keeps them.
        if (resolver != null && isNullable()) {
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
