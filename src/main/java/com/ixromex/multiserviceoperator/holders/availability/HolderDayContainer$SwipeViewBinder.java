/*
 * Connects a HolderDayContainer to the holder_day_container layout for the swipe base class.
 * bindViews looks up the day_name and placeholder views and stores them in the holder. resolveView
 * then has the holder draw its title and slot grid. The click and swipe callbacks are empty, so
 * swiping does nothing beyond the base class's own behavior. unbind releases the holder's views,
 * data and context.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderDayContainer$SwipeViewBinder extends j_2<HolderDayContainer, h_2, i_2, d_2> {
    public HolderDayContainer$SwipeViewBinder(HolderDayContainer holder) {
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
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderDayContainer holder) {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeView(h_2 view) {
    }

    @Override
    public void bindViewPosition(HolderDayContainer holder, int position) {
    }

    @Override
    public void bindViews(HolderDayContainer holder, h_2 view) {
        holder.dayName = (TextView)view.findViewById(R.id.day_name);
        // A wrong id or layout leaves this field null, and setDataAccordingly then fails when it
        // sets the grid's layout manager.
        holder.placeholder = (PlaceHolderView)view.findViewById(R.id.placeholder);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderDayContainer holder) {
        // Must follow bindViews, which sets the views this call writes to.
        holder.setDataAccordingly();
    }

    @Override
    public void unbind() {
        HolderDayContainer holderDayContainer = this.getResolver();
        // Both conditions must hold: a resolver has to be attached, and the base class has to
        // allow nulling. Otherwise nothing is released.
        if(holderDayContainer != null && this.isNullable()) {
            holderDayContainer.dayName = null;
            holderDayContainer.placeholder = null;
            holderDayContainer.mData = null;
            holderDayContainer.context = null;
            // Clearing the resolver last makes a second unbind a no-op.
            this.setResolver(null);
            this.setAnimationResolver(null);
        }
    }
}
