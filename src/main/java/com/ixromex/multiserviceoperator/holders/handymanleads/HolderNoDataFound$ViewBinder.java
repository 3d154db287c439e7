/*
 * Binds the "no data" row of a list: it finds the row's text view, stores it on the holder, and
 * then lets the holder fill it through setdataAccordingly. Binding must therefore come before
 * resolving, because the holder writes into the field set here.
 */
package com.ixromex.multiserviceoperator.holders.handymanleads;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

/**
 * Plain list binder for the "no data" row: binds the text and shows the message in its colour.
 */
@Keep
public class HolderNoDataFound$ViewBinder extends l_2<HolderNoDataFound, View> {
    public HolderNoDataFound$ViewBinder(HolderNoDataFound resolver) {
        super(resolver, R.layout.holder_no_data_found, false);
    }

    public void bindViews(final HolderNoDataFound resolver, View holder) {
        // Assigns the holder's public field directly, since the holder never looks up the view
        // itself.
        resolver.text = (TextView) holder.findViewById(R.id.text);
    }

    public void bindClick(HolderNoDataFound resolver, View holder) {
    }

    public void bindLongClick(HolderNoDataFound resolver, View holder) {
    }

    public void bindViewPosition(HolderNoDataFound resolver, int position) {
    }

    public void resolveView(HolderNoDataFound resolver) {
        resolver.setdataAccordingly();
    }

    public void recycleView() {
        HolderNoDataFound resolver = getResolver();
    }

    public void unbind() {
        HolderNoDataFound resolver = getResolver();
        if (resolver != null && isNullable()) {
            // The text view is cleared along with the resolver, so the holder keeps no view after
            // unbind.
            resolver.text = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
