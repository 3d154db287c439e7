/*
 * Binds a HolderVehicleListItem to a plain View inflated from holder_vehicle_list_item, with no
 * swipe hooks. bindViews stores the menu icon, image and text views in the item's fields,
 * bindClick sends menu taps to onMenuClick, and resolveView calls setdataAccordinly to fill them.
 * unbind clears the item's views, context, data and session, then drops the item itself.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderVehicleListItem$ViewBinder extends l_2<HolderVehicleListItem , View> {

    public HolderVehicleListItem$ViewBinder(HolderVehicleListItem resolver) {
        // The ids used below must exist in this layout, or the matching item field stays null.
        super(resolver , R.layout.holder_vehicle_list_item , false);
    }

    /**
     * setdataAccordinly calls setText on these fields unchecked, so this must run before
     * resolveView.
     */
    public void bindViews(HolderVehicleListItem resolver , View view) {
        resolver.menu = (ImageView) view.findViewById(R.id.menu);
        resolver.vehicleImage = (ImageView) view.findViewById(R.id.image);
        resolver.vehicleDetails = (TextView) view.findViewById(R.id.vehicle_details);
        resolver.vehicleNumber = (TextView) view.findViewById(R.id.vehicle_number);
        resolver.vehicleColour = (TextView) view.findViewById(R.id.vehicle_colour);
        resolver.shareCode = (TextView) view.findViewById(R.id.share_code);
        resolver.status = (TextView) view.findViewById(R.id.status);
    }

    public void bindClick(HolderVehicleListItem resolver , View view) {
        // The inner parameter shadows the outer view; the click only forwards to the item.
        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resolver.onMenuClick();
            }
        });
    }

    public void bindLongClick(HolderVehicleListItem resolver , View view) {}

    public void bindViewPosition(HolderVehicleListItem resolver , int i) {}

    public void recycleView() {
        HolderVehicleListItem resolver = getResolver();
    }

    public void resolveView(HolderVehicleListItem resolver) {
        // Also rebuilds the popup when the vehicle has a pending document or configuration.
        resolver.setdataAccordinly();
    }

    public void unbind() {
        HolderVehicleListItem resolver = getResolver();
        boolean nullable = isNullable();
        // Clearing needs both a held item and the nullable flag; otherwise the item keeps
        // everything.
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
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
