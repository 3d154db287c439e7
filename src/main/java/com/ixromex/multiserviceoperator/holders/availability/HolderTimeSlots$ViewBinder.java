/*
 * Connects a HolderTimeSlots item to the holder_time_slot layout for the plain base class.
 * bindViews sets the holder's textview, resolveView draws the slot, and bindClick sends taps to
 * ontextClick. unbind clears the holder's fields.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderTimeSlots$ViewBinder extends l_2<HolderTimeSlots, View> {
    public HolderTimeSlots$ViewBinder(HolderTimeSlots holder) {
        super(holder, R.layout.holder_time_slot, false);
    }

    @Override
    public void bindClick(final HolderTimeSlots resolver, View view) {
        // The click goes on the textview child, not the root view. Making resolver final lets the
        // listener capture it.
        view.findViewById(R.id.textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolver.ontextClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderTimeSlots holder, View view) {
    }

    @Override
    public void bindViewPosition(HolderTimeSlots holder, int position) {
    }

    @Override
    public void bindViews(HolderTimeSlots holder, View view) {
        // A wrong id leaves this null, and the failure appears in setdataAccordingly.
        holder.textview = (TextView)view.findViewById(R.id.textview);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderTimeSlots holder) {
        // Text and background both come from mData and the activity-wide selection list.
        holder.setdataAccordingly();
    }

    @Override
    public void unbind() {
        HolderTimeSlots holderTimeSlots = this.getResolver();
        // Cleanup requires an attached resolver and the base class's permission to null fields.
        if(holderTimeSlots != null && this.isNullable()) {
            holderTimeSlots.textview = null;
            holderTimeSlots.context = null;
            holderTimeSlots.mData = null;
            this.setResolver(null);
            this.setAnimationResolver(null);
        }
    }
}
