/*
 * Connects a plain, non-swiping, non-expanding HolderServiceWithCheckBox row to the check-box
 * layout. It fills the row's view fields, asks the row to draw itself, and routes edit-button taps
 * to the amount dialog. The long-click and position hooks have empty bodies.
 */
package com.ixromex.multiserviceoperator.holders.segment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderServiceWithCheckBox$ViewBinder extends l_2<HolderServiceWithCheckBox, View> {
    public HolderServiceWithCheckBox$ViewBinder(HolderServiceWithCheckBox resolver) {
        super(resolver, R.layout.holder_service_with_check_box, false);
    }

    @Override
    public void bindClick(final HolderServiceWithCheckBox resolver, View resolverView) {
        resolverView.findViewById(R.id.edit_button).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onEditbuttonClick();
            }
        });
    }

    @Override
    public void bindLongClick(HolderServiceWithCheckBox resolver, View resolverView) {

    }

    @Override
    public void bindViewPosition(HolderServiceWithCheckBox resolver, int position) {

    }

    @Override
    public void recycleView() {
        HolderServiceWithCheckBox resolver = getResolver();

    }

    @Override
    public void bindViews(final HolderServiceWithCheckBox resolver, View resolverView) {
        // The row reads these fields only after this step, so their order does not matter. All
        // five must be present before resolveView runs.
        resolver.checkBox = (CheckBox) resolverView.findViewById(R.id.check_box);
        resolver.serviceName = (TextView) resolverView.findViewById(R.id.service_name);
        resolver.serviceDescription = (TextView) resolverView.findViewById(R.id.service_description);
        resolver.serviceRate = (TextView) resolverView.findViewById(R.id.service_rate);
        resolver.editButton = (RelativeLayout) resolverView.findViewById(R.id.edit_button);
    }

    @Override
    public void resolveView(HolderServiceWithCheckBox resolver) {
        resolver.setDataAccordingly();
    }
    @Override
    public void unbind() {
        HolderServiceWithCheckBox resolver = getResolver();
        boolean nullable = isNullable();
        // The fields are cleared and the resolver dropped only when both a resolver exists and
        // isNullable() is true. Otherwise the row keeps its references to the views.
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
