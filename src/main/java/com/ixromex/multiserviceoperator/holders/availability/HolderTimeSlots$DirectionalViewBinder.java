/*
 * Connects a HolderTimeSlots item to the holder_time_slot layout for the directional-swipe base
 * class. bindViews stores the textview in the holder, resolveView draws the slot's text and
 * background, and bindClick routes taps on that textview to the holder's ontextClick. Swipe
 * callbacks are empty. unbind clears the holder's view, context and data.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderTimeSlots$DirectionalViewBinder extends g_2<HolderTimeSlots, h_2, f_2, d_2> {
    public HolderTimeSlots$DirectionalViewBinder(HolderTimeSlots holder) {
        super(holder, R.layout.holder_time_slot, false);
    }

    @Override
    public void bindClick(final HolderTimeSlots resolver, h_2 view) {
        // The listener is set only on the textview child, so only taps on that view toggle the
        // slot. Declaring resolver final lets the anonymous listener capture it.
        view.findViewById(R.id.textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once unbind has nulled the holder's fields, a tap on this view would reach
                // ontextClick with null data.
                resolver.ontextClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderTimeSlots holder, h_2 view) {
    }

    @Override
    public void bindSwipeCancelState() {
    }

    @Override
    public void bindSwipeHead(HolderTimeSlots holder) {
    }

    @Override
    public void bindSwipeIn(HolderTimeSlots holder) {
    }

    @Override
    public void bindSwipeInDirectional(e_2 direction) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderTimeSlots holder) {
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
    public void bindViewPosition(HolderTimeSlots holder, int position) {
    }

    @Override
    public void bindViews(HolderTimeSlots holder, h_2 view) {
        // This is the holder's only view field, and setdataAccordingly writes to it without a null
        // check.
        holder.textview = (TextView)view.findViewById(R.id.textview);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderTimeSlots holder) {
        // Sets the slot text and picks the filled or outlined look from the current shared
        // selection list.
        holder.setdataAccordingly();
    }

    @Override
    public void unbind() {
        HolderTimeSlots holderTimeSlots = this.getResolver();
        // Cleanup needs both an attached resolver and the base class's permission to null.
        if(holderTimeSlots != null && this.isNullable()) {
            holderTimeSlots.textview = null;
            holderTimeSlots.context = null;
            holderTimeSlots.mData = null;
            this.setResolver(null);
            // Clearing the resolvers after the fields makes another unbind call do nothing.
            this.setAnimationResolver(null);
        }
    }
}
