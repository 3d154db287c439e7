/*
 * Connects a HolderTimeSlots item to the holder_time_slot layout for the swipe base class. Taps on
 * the textview call the holder's ontextClick. bindViews supplies the textview that resolveView
 * draws into. unbind releases the holder's references. Every swipe callback is empty.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderTimeSlots$SwipeViewBinder extends j_2<HolderTimeSlots, h_2, i_2, d_2> {
    public HolderTimeSlots$SwipeViewBinder(HolderTimeSlots holder) {
        super(holder, R.layout.holder_time_slot, false);
    }

    @Override
    public void bindClick(final HolderTimeSlots resolver, h_2 view) {
        // Only the textview child is clickable for selection. The final parameter lets the
        // listener keep the holder it was bound with.
        view.findViewById(R.id.textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOut(HolderTimeSlots holder) {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeView(h_2 view) {
    }

    @Override
    public void bindViewPosition(HolderTimeSlots holder, int position) {
    }

    @Override
    public void bindViews(HolderTimeSlots holder, h_2 view) {
        // Has to run before resolveView, because setdataAccordingly writes to this field right
        // away.
        holder.textview = (TextView)view.findViewById(R.id.textview);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderTimeSlots holder) {
        // Redraws from the current contents of the shared selection list, so a slot selected
        // elsewhere shows as selected.
        holder.setdataAccordingly();
    }

    @Override
    public void unbind() {
        HolderTimeSlots holderTimeSlots = this.getResolver();
        // Nothing is released unless a resolver is attached and the base class allows nulling.
        if(holderTimeSlots != null && this.isNullable()) {
            holderTimeSlots.textview = null;
            holderTimeSlots.context = null;
            holderTimeSlots.mData = null;
            this.setResolver(null);
            // With the resolver gone, repeated unbind calls become no-ops.
            this.setAnimationResolver(null);
        }
    }
}
