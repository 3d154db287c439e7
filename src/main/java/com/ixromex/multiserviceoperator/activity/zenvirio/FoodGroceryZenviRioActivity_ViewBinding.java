/*
 * Fills each view field of FoodGroceryZenviRioActivity by finding its resource id under a root
 * view, and sets those fields back to null in unbind(). Building the binding from the activity
 * alone searches the window's decor view, so it must happen after the content view is set; the
 * two-argument form accepts any root that contains every id. The only state kept is the target
 * reference, which unbind() clears first so the binding can be released only once. The constructor
 * and unbind() go through the same fields in the same order, which keeps the two lists easy to
 * compare.
 */
package com.ixromex.multiserviceoperator.activity.zenvirio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds FoodGroceryZenviRioActivity fields to views by id and releases them in unbind().
 * The field list here and the one in unbind() must stay in step.
 */
public class FoodGroceryZenviRioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value marks a binding that was
     * already released.
     */
    private FoodGroceryZenviRioActivity target;

    /**
     * Passes the decor view, which spans the whole window, as the root for every lookup.
     */
    public FoodGroceryZenviRioActivity_ViewBinding(FoodGroceryZenviRioActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written, and each throws on a missing id or a wrong view class. One
     * absent view therefore stops construction, with the fields above it already assigned.
     */
    public FoodGroceryZenviRioActivity_ViewBinding(FoodGroceryZenviRioActivity target, View source) {
        this.target = target;

        // The third argument only labels the field in a failure message; it plays no part in
        // finding the view.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", RoundedImageView.class);
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.status_container, "field 'statusContainer'", LinearLayout.class);
        target.billContainer = Utils.findRequiredViewAsType(source, R.id.bill_container, "field 'billContainer'", LinearLayout.class);
        target.billingLayout = Utils.findRequiredViewAsType(source, R.id.billing_layout, "field 'billingLayout'", LinearLayout.class);
        target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.distance_container, "field 'distanceContainer'", LinearLayout.class);
        target.meteringLayout = Utils.findRequiredViewAsType(source, R.id.metering_layout, "field 'meteringLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
        target.pick_address_text = Utils.findRequiredViewAsType(source, R.id.pick_address_text, "field 'pick_address_text'", TextView.class);
        target.drop_addresss_test = Utils.findRequiredViewAsType(source, R.id.drop_addresss_test, "field 'drop_addresss_test'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.layout_stops = Utils.findRequiredViewAsType(source, R.id.layout_stops, "field 'layout_stops'", LinearLayout.class);
        target.paymentDetails = Utils.findRequiredViewAsType(source, R.id.payment_details, "field 'paymentDetails'", TextView.class);
        target.vehicleTypeText = Utils.findRequiredViewAsType(source, R.id.vehicle_type_text, "field 'vehicleTypeText'", TextView.class);
        target.vehicleNameText = Utils.findRequiredViewAsType(source, R.id.vehicle_name_text, "field 'vehicleNameText'", TextView.class);
        target.vehicleNumberText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_text, "field 'vehicleNumberText'", TextView.class);
        target.customerNameText = Utils.findRequiredViewAsType(source, R.id.customer_name_text, "field 'customerNameText'", TextView.class);
        target.customerPhoneText = Utils.findRequiredViewAsType(source, R.id.customer_phone_text, "field 'customerPhoneText'", TextView.class);
        // The rating bar is bound only as a view; its value and whether it accepts input are left
        // to the activity.
        target.customerRating = Utils.findRequiredViewAsType(source, R.id.customer_rating, "field 'customerRating'", RatingBar.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        target.paymentprice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentprice'", TextView.class);
        // Field names and ids differ in several places: dateDaytxt reads R.id.date_day, and
        // layoutridedateday reads R.id.ride_date_day. Renaming a field therefore changes its
        // description string and its unbind() line, but never the id.
        target.dateDaytxt = Utils.findRequiredViewAsType(source, R.id.date_day, "field 'dateDaytxt'", TextView.class);
        target.estimatedtime = Utils.findRequiredViewAsType(source, R.id.estimated_time, "field 'estimatedtime'", TextView.class);
        target.ridetype = Utils.findRequiredViewAsType(source, R.id.ride_type, "field 'ridetype'", TextView.class);
        target.multistopContainer = Utils.findRequiredViewAsType(source, R.id.multistop_container, "field 'multistopContainer'", LinearLayout.class);
        // This id must match the layout's id exactly as spelled; changing it here alone makes the
        // lookup throw during construction.
        target.pick_drop_details = Utils.findRequiredViewAsType(source, R.id.layput_pick_drop_details, "field 'pick_drop_details'", LinearLayout.class);
        target.estimateddistance = Utils.findRequiredViewAsType(source, R.id.estimated_distance, "field 'estimateddistance'", TextView.class);
        target.ridedetails = Utils.findRequiredViewAsType(source, R.id.layout_ride_details, "field 'ridedetails'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
        target.vehicle_layout = Utils.findRequiredViewAsType(source, R.id.vehicle_layout, "field 'vehicle_layout'", LinearLayout.class);
        target.layoutridedateday = Utils.findRequiredViewAsType(source, R.id.ride_date_day, "field 'layoutridedateday'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the shared reference is dropped.
        FoodGroceryZenviRioActivity target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled, so the activity no longer refers to
        // views from its old layout. A field left out here keeps its view reachable from the
        // activity.
        target.rootView = null;
        target.mapImage = null;
        target.statusContainer = null;
        target.billContainer = null;
        target.billingLayout = null;
        target.distanceContainer = null;
        target.meteringLayout = null;
        target.contentLayout = null;
        target.orderIdText = null;
        target.pick_address_text = null;
        target.drop_addresss_test = null;
        target.statusText = null;
        target.layout_stops = null;
        target.paymentDetails = null;
        target.vehicleTypeText = null;
        target.vehicleNameText = null;
        target.vehicleNumberText = null;
        target.customerNameText = null;
        target.customerPhoneText = null;
        target.customerRating = null;
        target.loadingText = null;
        target.paymentprice = null;
        target.dateDaytxt = null;
        target.estimatedtime = null;
        target.ridetype = null;
        target.multistopContainer = null;
        target.pick_drop_details = null;
        target.estimateddistance = null;
        target.ridedetails = null;
        target.loadingLayout = null;
        target.buttonContainer = null;
        target.vehicle_layout = null;
        target.layoutridedateday = null;
    }
}
