/*
 * Holds one vehicle from a vehicle list response and drives its list row. A binder first fills the
 * public view fields. setdataAccordinly then writes the share code, model and make, number,
 * colour, status message and image into those views, and it picks a popup menu from the vehicle's
 * other_pending value. Tapping the menu icon shows that popup. Its item either opens the document
 * list for this vehicle, with the driver id from the session, or opens the configuration screen
 * with the vehicle id. The fields are public so the binders can set and clear them directly.
 */
package com.ixromex.multiserviceoperator.holders.vehiclelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelVehicleLlist;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;

import com.bumptech.glide.Glide;

@Layout(R.layout.holder_vehicle_list_item)
public class HolderVehicleListItem {
     public Context context;
     /**
      * The view fields are null until a binder's bindViews runs, and null again after unbind.
      */
     public ImageView menu;
     public ImageView vehicleImage;
     public TextView vehicleDetails;
     public TextView vehicleNumber;
     public TextView vehicleColour;
     public TextView shareCode;
     public TextView status;
     /**
      * Rebuilt on each setdataAccordinly call when other_pending is 1 or 2; onMenuClick shows it.
      */
     public PopupMenu popup;
     public ModelVehicleLlist.DataBean mData;
     public SessionManager sessionManager;

    public HolderVehicleListItem(Context context,
                                 ModelVehicleLlist.DataBean mData,
                                 SessionManager sessionManager) {
        this.context = context;
        this.mData =mData;
        this.sessionManager=sessionManager;
    }

    private void setDocumentMenu() {
        // Anchored to the menu icon, so bindViews must already have set menu.
        popup = new PopupMenu(context, menu);
        popup.getMenuInflater().inflate(R.menu.upload_documents_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // The tapped item is matched by comparing its title with the upload_document
                // string, so the menu's title must equal that text exactly; any other item only
                // shows a toast.
                if (item.getTitle().equals(new StringBuilder().append("").append(context.getResources().getString(R.string.upload_document)).toString())) {
                    // Ids go out as strings. The driver id comes from the session's driver
                    // details, the vehicle id from mData, and both the document-for and
                    // selector-type extras are VEHICLE.
                    context.startActivity(new Intent(context, DocumentListActivity.class)
                            .putExtra("DRIVER_ID", new StringBuilder().append("").append(sessionManager.getDriverDetails().getData().getDriver().getId()).toString())
                            .putExtra("DOCUMENT_FOR", "VEHICLE")
                            .putExtra("DRIVER_VEHICLE_ID", new StringBuilder().append("").append(mData.getId()).toString()).putExtra("SELECTOR_TYPE", "VEHICLE"));
                } else {
                    Toast.makeText(context, "Data not proper", Toast.LENGTH_SHORT).show();
                }
                // Returns true for every item, so the click counts as handled even when only the
                // toast shows.
                return true;
            }
        });
    }

    private void setSegmentConfigMenu() {
        popup = new PopupMenu(context, menu);
        popup.getMenuInflater().inflate(R.menu.set_configuration_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // Matches on the set_configuration string the same way the document menu does.
                if (item.getTitle().equals(new StringBuilder().append("").append(context.getResources().getString(R.string.set_configuration)).toString())) {
                    // Only the vehicle id, as a string, goes to the configuration screen.
                    context.startActivity(new Intent(context, LanraLinActivity.class)
                            .putExtra("DRIVER_VEHICLE_ID", new StringBuilder().append("").append(mData.getId()).toString()));
                } else {
                    Toast.makeText(context, "Data Not Proper", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }

    @Click(R.id.menu)
    public void onMenuClick() {
        // popup is built only when other_pending is 1 or 2, and setdataAccordinly hides the icon
        // in every other case.
        popup.show();
    }

    public void setdataAccordinly() {
        // Appending to an empty builder turns a null value into the text "null" instead of
        // throwing.
        shareCode.setText(new StringBuilder().append("").append(this.mData.getShareCode())
                .toString());
        // Model comes first, then make: model "M1" and make "MK" give "M1 | MK".
        this.vehicleDetails.setText(new StringBuilder().append("").append(this.mData.getVehicle_model()).append(" | ").append(this.mData.getVehicle_make()).toString());
        this.vehicleNumber.setText(new StringBuilder().append("").append(this.mData.getVehicle_number()).toString());
        this.status.setText(new StringBuilder().append("").append(this.mData.getShow_message()).toString());
        vehicleColour.setText("Vehicle Color: "+this.mData.getVehicle_color());
        // The colour arrives without a hash, so "FF0000" becomes "#FF0000". Color.parseColor
        // throws IllegalArgumentException on text it cannot parse.
        this.status.setBackgroundColor(Color.parseColor(new StringBuilder().append("#").append(this.mData.getMessage_background_color()).toString()));
        // Glide loads the image from this URL text asynchronously into vehicleImage.
        Glide.with(this.context).load(new StringBuilder().append("").append(this.mData.getVehicle_type_image()).toString()).into(this.vehicleImage);
        // Made visible first, so an icon hidden by an earlier call shows again once other_pending
        // becomes 1 or 2.
        this.menu.setVisibility(View.VISIBLE);
        // Only pending documents (1) or pending segment configuration (2) get a menu
        switch (this.mData.getOther_pending()) {
            case 1:
                setDocumentMenu();
                return;
            case 2:
                setSegmentConfigMenu();
                return;
            // Any other value, such as 0, leaves popup as it was and hides the icon so it can't be
            // tapped.
            default:
                this.menu.setVisibility(View.GONE);
                return;
        }
    }
}
