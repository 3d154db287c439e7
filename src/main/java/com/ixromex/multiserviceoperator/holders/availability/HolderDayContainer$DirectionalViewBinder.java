/*
 * Connects a HolderDayContainer to the holder_day_container layout for the directional-swipe base
 * class. bindViews copies the day_name and placeholder views into the holder's fields. resolveView
 * then calls setDataAccordingly, which uses those two fields, so bindViews has to run first. All
 * click and swipe callbacks are empty, so this binder adds no gesture behavior. unbind clears the
 * holder's references and detaches it from the binder.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderDayContainer$DirectionalViewBinder extends g_2<HolderDayContainer, h_2, f_2, d_2> {
    public HolderDayContainer$DirectionalViewBinder(HolderDayContainer holder) {
        super(holder, R.layout.holder_day_container, false);
    }

    @Override
    public void bindClick(HolderDayContainer holder, h_2 view) {
    }

    @Override
    public void bindLongClick(HolderDayContainer holder, h_2 view) {
    }

    @Override
    public void bindSwipeCancelState() {
    }

    @Override
    public void bindSwipeHead(HolderDayContainer holder) {
    }

    @Override
    public void bindSwipeIn(HolderDayContainer holder) {
    }

    @Override
    public void bindSwipeInDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderDayContainer holder) {
    }

    @Override
    public void bindSwipeOutDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeTouch(float x1, float y1, float x2, float y2) {
    }

    @Override
    public void bindSwipeView(h_2 view) {
    }

    @Override
    public void bindSwipingDirection(e_2 direction) {
    }

    @Override
    public void bindViewPosition(HolderDayContainer holder, int position) {
    }

    @Override
    public void bindViews(HolderDayContainer holder, h_2 view) {
        // findViewById returns null for an id that is not in the inflated layout, so a missing id
        // only fails later, with a NullPointerException inside setDataAccordingly.
        holder.dayName = (TextView)view.findViewById(R.id.day_name);
        holder.placeholder = (PlaceHolderView)view.findViewById(R.id.placeholder);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderDayContainer holder) {
        // Rebuilds the day title and the inner slot grid from the holder's mData each time this
        // binding runs.
        holder.setDataAccordingly();
    }

    @Override
    public void unbind() {
        HolderDayContainer holderDayContainer = this.getResolver();
        // Cleanup runs only while a resolver is still attached and the base class reports the
        // binder as nullable. Otherwise the holder keeps its views, data and context.
        if(holderDayContainer != null && this.isNullable()) {
            holderDayContainer.dayName = null;
            holderDayContainer.placeholder = null;
            holderDayContainer.mData = null;
            holderDayContainer.context = null;
            // Detaching the resolver after clearing the fields means a repeated unbind sees null
            // and skips the block.
            this.setResolver(null);
            this.setAnimationResolver(null);
        }
    }
}
