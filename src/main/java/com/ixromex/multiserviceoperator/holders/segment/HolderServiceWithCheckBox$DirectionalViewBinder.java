/*
 * Connects a HolderServiceWithCheckBox row to the holder_service_with_check_box layout. bindViews
 * copies five views into the row's public fields, and resolveView then has the row fill them in.
 * bindClick sends edit-button taps to the row's amount dialog. The swipe, long-click and position
 * hooks here have empty bodies.
 */
package com.ixromex.multiserviceoperator.holders.segment;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderServiceWithCheckBox$DirectionalViewBinder
        extends g_2<HolderServiceWithCheckBox, h_2, f_2, d_2> {
    public HolderServiceWithCheckBox$DirectionalViewBinder(HolderServiceWithCheckBox resolver) {
        // The layout id matches the one on the row's @Layout annotation, so every id searched
        // below belongs to that layout.
        super(resolver, R.layout.holder_service_with_check_box, false);
    }

    @Override
    public void bindClick(final HolderServiceWithCheckBox resolver, h_2 viewHolder) {
        // Only the edit button gets a listener here. The amount chosen in its dialog sets the rate
        // text, ticks the box and stores the amount in the shared selection map.
        viewHolder.findViewById(R.id.edit_button).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onEditbuttonClick();
            }
        });
    }
    @Override
    public void bindLongClick(HolderServiceWithCheckBox resolver, h_2 viewHolder) {
    }

    @Override
    public void bindSwipeIn(HolderServiceWithCheckBox resolver) {
    }

    @Override
    public void bindSwipeOut(HolderServiceWithCheckBox resolver) {
    }

    @Override
    public void bindSwipeInState() {
    }

    @Override
    public void bindSwipeOutState() {
    }

    @Override
    public void bindSwipeCancelState() {
    }

    @Override
    public void bindSwipeView(h_2 viewHolder) {
    }

    @Override
    public void bindSwipeHead(HolderServiceWithCheckBox resolver) {
    }

    @Override
    public void bindSwipingDirection(e_2 swipeDirection) {
    }

    @Override
    public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
    }

    @Override
    public void bindSwipeInDirectional(e_2 swipeDirection) {
    }

    @Override
    public void bindSwipeOutDirectional(e_2 swipeDirection) {
    }

    @Override
    public void bindViewPosition(HolderServiceWithCheckBox resolver, int position) {
    }

    @Override
    public void recycleView() {
        HolderServiceWithCheckBox resolver = getResolver();
    }

    @Override
    public void bindViews(final HolderServiceWithCheckBox resolver, h_2 viewHolder) {
        // These fields must be set before resolveView, because setDataAccordingly calls methods on
        // all five and would throw a NullPointerException on any that is null.
        resolver.checkBox = (CheckBox) viewHolder.findViewById(R.id.check_box);
        resolver.serviceName = (TextView) viewHolder.findViewById(R.id.service_name);
        resolver.serviceDescription = (TextView) viewHolder.findViewById(R.id.service_description);
        resolver.serviceRate = (TextView) viewHolder.findViewById(R.id.service_rate);
        resolver.editButton = (RelativeLayout) viewHolder.findViewById(R.id.edit_button);
    }

    @Override
    public void resolveView(HolderServiceWithCheckBox resolver) {
        resolver.setDataAccordingly();
    }
    @Override
    public void unbind() {
        HolderServiceWithCheckBox resolver = getResolver();
        boolean nullable = isNullable();
        // Nothing is cleared when there is no resolver or isNullable() is false. Otherwise the
        // fields are nulled, so bindViews has to run again before the next resolveView.
        if (resolver != null && nullable) {
            resolver.checkBox = null;
            resolver.serviceName = null;
            resolver.serviceDescription = null;
            resolver.serviceRate = null;
            resolver.editButton = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
