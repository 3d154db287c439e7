/*
 * Connects a HolderVehicleListItem to the views of the holder_vehicle_list_item layout for a list
 * that reports swipe direction. bindViews copies the menu icon, the vehicle image and five text
 * views from the holder view into the item's public fields. bindClick sends taps on the menu icon
 * to onMenuClick, and resolveView asks the item to fill those fields from its data. unbind later
 * clears the same fields, the context, data and session. The swipe hooks, including the
 * direction-aware ones, have empty bodies, so swiping a row changes nothing in the item.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderVehicleListItem$DirectionalViewBinder extends g_2<HolderVehicleListItem , h_2 , f_2 , d_2> {

    public HolderVehicleListItem$DirectionalViewBinder(HolderVehicleListItem resolver) {
        // Every id looked up in bindViews has to exist in this layout; a missing one leaves its
        // item field null, and setdataAccordinly would then throw on setText.
        super(resolver , R.layout.holder_vehicle_list_item , false);
    }

    /**
     * Has to run before resolveView, because setdataAccordinly writes into these fields without
     * null checks.
     */
    public void bindViews(HolderVehicleListItem resolver , h_2 holderView) {
        resolver.menu = (ImageView) holderView.findViewById(R.id.menu);
        resolver.vehicleImage = (ImageView) holderView.findViewById(R.id.image);
        resolver.vehicleDetails = (TextView) holderView.findViewById(R.id.vehicle_details);
        resolver.vehicleNumber = (TextView) holderView.findViewById(R.id.vehicle_number);
        resolver.vehicleColour = (TextView) holderView.findViewById(R.id.vehicle_colour);
        resolver.shareCode = (TextView) holderView.findViewById(R.id.share_code);
        resolver.status = (TextView) holderView.findViewById(R.id.status);
    }

    public void bindClick(HolderVehicleListItem resolver , h_2 holderView) {
        // The listener calls onMenuClick, which shows the popup setdataAccordinly built, so
        // resolveView must have run for this item before the first tap.
        holderView.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resolver.onMenuClick();
            }
        });
    }

    public void bindLongClick(HolderVehicleListItem resolver , h_2 holderView) {}

    public void bindSwipeView(h_2 holderView) {}

    public void bindViewPosition(HolderVehicleListItem resolver , int i) {}

    public void bindSwipeHead(HolderVehicleListItem resolver) {}

    public void bindSwipeIn(HolderVehicleListItem resolver) {}

    public void bindSwipeInState() {}

    public void bindSwipeCancelState() {}

    public void bindSwipeOut(HolderVehicleListItem resolver) {}

    public void bindSwipeInDirectional(e_2 swipeDirection) {}

    public void bindSwipeOutState() {}

    public void bindSwipeTouch(float touchX , float touchY , float adapterX , float adapterY) {}

    public void bindSwipeOutDirectional(e_2 swipeDirection) {}

    public void bindSwipingDirection(e_2 swipeDirection) {}

    public void recycleView() {
        HolderVehicleListItem resolver = getResolver();
    }

    public void resolveView(HolderVehicleListItem resolver) {
        // Fills the bound views from the item's data and, when the item has something pending,
        // builds its popup menu.
        resolver.setdataAccordinly();
    }

    public void unbind() {
        HolderVehicleListItem resolver = getResolver();
        boolean nullable = isNullable();
        // Fields are cleared only when the binder reports itself nullable and still holds an item;
        // otherwise the item keeps its views and data.
        if (resolver != null && nullable) {
            resolver.context = null;
            resolver.menu = null;
            resolver.vehicleImage = null;
            resolver.vehicleDetails = null;
            resolver.vehicleNumber = null;
            resolver.vehicleColour = null;
            resolver.shareCode = null;
            resolver.status = null;
            resolver.popup = null;
            resolver.mData = null;
            resolver.sessionManager = null;
            // With the resolver dropped, getResolver returns null, so a second unbind skips this
            // block.
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
