/*
 * A plain binder between a HolderDeliveryAdditionalNotes resolver and the holder_additional_notes
 * layout in the placeholder view library. bindViews caches the notes TextView, resolveView fills
 * it through setDataOnView, and unbind releases the references when the binder is nullable. The
 * click and position callbacks do nothing.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

/**
 * THis is a view binder of the placeholder view library
 */
@Keep
public class HolderDeliveryAdditionalNotes$ViewBinder extends l_2<HolderDeliveryAdditionalNotes, View> {

    public HolderDeliveryAdditionalNotes$ViewBinder(final HolderDeliveryAdditionalNotes resolver) {
        super(resolver, R.layout.holder_additional_notes, false);
    }

    @Override
    public void bindClick(HolderDeliveryAdditionalNotes resolver, View view) {
    }

    @Override
    public void bindLongClick(HolderDeliveryAdditionalNotes resolver, View view) {
    }

    @Override
    public void bindViews(HolderDeliveryAdditionalNotes resolver, View view) {
        // This assignment is what lets setDataOnView run later; until it happens, notes is null
        // and setText would throw.
        resolver.notes = (TextView) view.findViewById(R.id.notes);
    }

    @Override
    public void bindViewPosition(HolderDeliveryAdditionalNotes resolver, int viewPosition) {
    }

    @Override
    public void resolveView(HolderDeliveryAdditionalNotes resolver) {
            resolver.setDataOnView();
    }

    @Override
    public void recycleView() {
        HolderDeliveryAdditionalNotes resolver = getResolver();

    }

    @Override
    public void unbind() {
        HolderDeliveryAdditionalNotes resolver = getResolver();
        boolean nullable = isNullable();
        // With no resolver, or when isNullable() is false, nothing is cleared.
        if (resolver != null && nullable) {
            resolver.notes = null;
            resolver.additional_notes = null;
            setResolver(null);
            setAnimationResolver(null);

        }
    }
}
