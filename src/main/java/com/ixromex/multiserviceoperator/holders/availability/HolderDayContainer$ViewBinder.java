/*
 * Connects a HolderDayContainer to the holder_day_container layout for the plain, non-swipe base
 * class. bindViews stores the two child views in the holder, and resolveView fills them from the
 * holder's mData. unbind then clears those references. Click and position callbacks do nothing.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderDayContainer$ViewBinder extends l_2<HolderDayContainer, View> {
    public HolderDayContainer$ViewBinder(HolderDayContainer holder) {
        super(holder, R.layout.holder_day_container, false);
    }

    @Override
    public void bindClick(HolderDayContainer holder, View view) {
    }

    @Override
    public void bindLongClick(HolderDayContainer holder, View view) {
    }

    @Override
    public void bindViewPosition(HolderDayContainer holder, int position) {
    }

    @Override
    public void bindViews(HolderDayContainer holder, View view) {
        holder.dayName = (TextView)view.findViewById(R.id.day_name);
        // setDataAccordingly uses this field right away, so it must match a PlaceHolderView in the
        // layout.
        holder.placeholder = (PlaceHolderView)view.findViewById(R.id.placeholder);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderDayContainer holder) {
        // Relies on bindViews having run first.
        holder.setDataAccordingly();
    }

    @Override
    public void unbind() {
        HolderDayContainer holderDayContainer = this.getResolver();
        // Fields are cleared only when a resolver exists and the base class permits nulling.
        if(holderDayContainer != null && this.isNullable()) {
            holderDayContainer.dayName = null;
            holderDayContainer.placeholder = null;
            holderDayContainer.mData = null;
            holderDayContainer.context = null;
            this.setResolver(null);
            // After this, getResolver returns null, so repeated unbind calls do nothing.
            this.setAnimationResolver(null);
        }
    }
}
