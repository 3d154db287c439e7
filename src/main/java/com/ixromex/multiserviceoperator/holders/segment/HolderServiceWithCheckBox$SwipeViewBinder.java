/*
 * Connects a HolderServiceWithCheckBox row to the check-box layout through a swipe binder. The
 * steps run in a fixed order: bindViews copies the five views into the row, resolveView draws them
 * from the model and the shared selection map, and bindClick wires the edit button. unbind
 * releases the views when allowed. The swipe and long-click hooks have empty bodies, so swiping
 * changes nothing in the row.
 */
package com.ixromex.multiserviceoperator.holders.segment;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderServiceWithCheckBox$SwipeViewBinder
        extends j_2<HolderServiceWithCheckBox, h_2, i_2, d_2> {
    public HolderServiceWithCheckBox$SwipeViewBinder(HolderServiceWithCheckBox resolver) {
        super(resolver, R.layout.holder_service_with_check_box, false);
    }

    @Override
    public void bindClick(final HolderServiceWithCheckBox resolver, h_2 viewHolder) {
        // An edit-button tap opens the amount dialog. Confirming an amount ticks the box and
        // replaces the map entry for this service id with the new amount and type.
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
    public void bindViewPosition(HolderServiceWithCheckBox resolver, int position) {

    }

    @Override
    public void recycleView() {
        HolderServiceWithCheckBox resolver = getResolver();

    }

    @Override
    public void bindViews(final HolderServiceWithCheckBox resolver, h_2 viewHolder) {
        // The casts follow the layout. If a view with one of these ids changes type, for example
        // the edit button stops being a RelativeLayout, this line throws a ClassCastException.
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
        // The fields are nulled only when both a resolver exists and isNullable() returns true.
        // After that, resolveView needs another bindViews first, or setDataAccordingly fails on
        // null fields.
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
