/*
 * Binds a HolderVehicleListItem to the holder_vehicle_list_item layout for a list that supports
 * swiping. The binding matches the directional binder, without the direction-aware hooks.
 * bindViews fills the item's view fields, bindClick sends menu taps to onMenuClick, resolveView
 * fills the views from the item's data, and unbind clears everything again. The remaining swipe
 * hooks have empty bodies.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderVehicleListItem$SwipeViewBinder extends j_2<HolderVehicleListItem , h_2 , i_2 , d_2> {

    public HolderVehicleListItem$SwipeViewBinder(HolderVehicleListItem resolver) {
        // Uses the same layout as the other two binders, so all three look up the same child ids.
        super(resolver , R.layout.holder_vehicle_list_item , false);
    }

    /**
     * The item's view fields stay null until this runs, and setdataAccordinly needs them set.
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
        // Only the menu icon gets a listener, and a tap shows the popup that setdataAccordinly
        // last built.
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

    public void bindSwipeOutState() {}

    public void recycleView() {
        HolderVehicleListItem resolver = getResolver();
    }

    public void resolveView(HolderVehicleListItem resolver) {
        // Relies on bindViews having run first for the same item.
        resolver.setdataAccordinly();
    }

    public void unbind() {
        HolderVehicleListItem resolver = getResolver();
        boolean nullable = isNullable();
        // Nothing is cleared unless the binder is nullable and still holds an item.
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
            // The resolver is cleared last, after its fields, so a later unbind finds no item and
            // does nothing.
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
