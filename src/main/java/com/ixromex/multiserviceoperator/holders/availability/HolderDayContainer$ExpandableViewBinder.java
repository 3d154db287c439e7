/*
 * Connects a HolderDayContainer to the holder_day_container layout for the expandable base class.
 * bindViews fills the holder's dayName and placeholder, resolveView fills them from mData, and
 * bindToggle makes a tap on the bound view switch between expanded and collapsed. Every other
 * callback is empty. This includes unbind, so this binder never clears the holder's fields.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderDayContainer$ExpandableViewBinder extends b<HolderDayContainer, View> {
    public HolderDayContainer$ExpandableViewBinder(HolderDayContainer holder) {
        super(holder, R.layout.holder_day_container, false, false, false);
    }

    @Override
    @Deprecated
    public void bindAnimation(int animationType, int duration, View view) {
    }

    @Override
    public void bindChildPosition(int position) {
    }

    @Override
    public void bindClick(HolderDayContainer holder, View view) {
    }

    @Override
    public void bindCollapse(HolderDayContainer holder) {
    }

    @Override
    public void bindExpand(HolderDayContainer holder) {
    }

    @Override
    public void bindLongClick(HolderDayContainer holder, View view) {
    }

    @Override
    public void bindParentPosition(int position) {
    }

    @Override
    public void bindToggle(HolderDayContainer holder, View view) {
        // The listener goes on the whole view passed in, so a tap anywhere on the day row toggles
        // it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reverses the current state. An expanded row collapses, and any other
                // state expands. The return keeps expand from running right after collapse.
                if(HolderDayContainer$ExpandableViewBinder.this.isExpanded()) {
                    HolderDayContainer$ExpandableViewBinder.this.collapse();
                    return;
                }

                HolderDayContainer$ExpandableViewBinder.this.expand();
            }
        });
    }

    @Override
    public void bindViewPosition(HolderDayContainer holder, int position) {
    }

    @Override
    public void bindViews(HolderDayContainer holder, View view) {
        holder.dayName = (TextView)view.findViewById(R.id.day_name);
        // Both fields must be set before resolveView, because setDataAccordingly writes to dayName
        // and placeholder without checking them.
        holder.placeholder = (PlaceHolderView)view.findViewById(R.id.placeholder);
    }

    @Override
    public void recycleView() {
        this.getResolver();
    }

    @Override
    public void resolveView(HolderDayContainer holder) {
        holder.setDataAccordingly();
    }

    /**
     * Left empty, so with this binder the holder keeps its views, data and context after
     * unbinding.
     */
    @Override
    @Deprecated
    public void unbind() {
    }
}
