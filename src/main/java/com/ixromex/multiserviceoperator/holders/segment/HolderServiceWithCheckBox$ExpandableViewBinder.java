/*
 * Connects a HolderServiceWithCheckBox row to the same check-box layout for an expandable item.
 * bindViews and resolveView fill and draw the row's views, and bindClick sends edit-button taps to
 * the amount dialog. bindToggle makes a tap anywhere else on the item open or close it. The
 * expand, collapse, position and animation hooks have empty bodies.
 */
package com.ixromex.multiserviceoperator.holders.segment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderServiceWithCheckBox$ExpandableViewBinder extends b<HolderServiceWithCheckBox, View> {


    public HolderServiceWithCheckBox$ExpandableViewBinder(HolderServiceWithCheckBox resolver) {
        super(resolver, R.layout.holder_service_with_check_box, false, false, false);
    }

    @Override
    public void bindExpand(HolderServiceWithCheckBox resolver) {

    }

    @Override
    public void bindCollapse(HolderServiceWithCheckBox resolver) {

    }

    @Override
    public void bindClick(final HolderServiceWithCheckBox resolver, View expandable) {
        // The edit button has its own listener, so a tap on it opens the amount dialog. Taps
        // elsewhere reach the item's toggle listener set in bindToggle.
        expandable.findViewById(R.id.edit_button).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onEditbuttonClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderServiceWithCheckBox resolver, View expandable) {

    }

    @Override
    public void bindToggle(HolderServiceWithCheckBox resolver, View expandable) {
        // The listener checks isExpanded() on each tap and calls the opposite action. Two taps
        // therefore return the item to the state it started in.
        expandable.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    @Override
    @Deprecated
    public void bindAnimation(int position, int count, View child) {

    }

    @Override
    public void bindChildPosition(int position) {

    }

    @Override
    public void bindParentPosition(int position) {

    }

    @Override
    public void bindViewPosition(HolderServiceWithCheckBox resolver, int position) {

    }

    @Override
    public void recycleView() {
        HolderServiceWithCheckBox resolver = getResolver();

    }

    @Override
    public void bindViews(final HolderServiceWithCheckBox resolver, View expandable) {
        // Each lookup searches within the item's own view, so each row gets its own check box and
        // texts even though they share one layout.
        resolver.checkBox = (CheckBox) expandable.findViewById(R.id.check_box);
        resolver.serviceName = (TextView) expandable.findViewById(R.id.service_name);
        resolver.serviceDescription = (TextView) expandable.findViewById(R.id.service_description);
        resolver.serviceRate = (TextView) expandable.findViewById(R.id.service_rate);
        resolver.editButton = (RelativeLayout) expandable.findViewById(R.id.edit_button);
    }

    @Override
    public void resolveView(HolderServiceWithCheckBox resolver) {
        // setDataAccordingly detaches the check-box listener before setting the tick from the
        // selection map, so redrawing the row does not add or remove a map entry.
        resolver.setDataAccordingly();
    }
    @Override
    @Deprecated
    public void unbind() {
    }
}
