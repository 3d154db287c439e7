/*
 * Connects the views of an AllotmentActivity layout to that activity's fields and later detaches
 * them. One constructor searches the activity's window decor view, the other searches any root
 * view it is given. Both look up twenty-one views by resource id and assign them to public fields
 * of the target. unbind may run only once after construction: it drops the stored target and nulls
 * every field it set, so the activity no longer refers to those views.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner can release these bindings through that
 * interface without knowing this class.
 */
public class AllotmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set in the constructor and cleared by unbind, which also
   * uses it to detect a repeated call.
   */
  private AllotmentActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have its content view set,
   * or the required lookups below fail.
   */
  public AllotmentActivity_ViewBinding(AllotmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllotmentActivity_ViewBinding(AllotmentActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class, throwing if
    // it is missing or of another type; the quoted field description only names the field in that
    // error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.segmentName = Utils.findRequiredViewAsType(source, R.id.segment_name, "field 'segmentName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'orderDescription'", TextView.class);
    target.paymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentType'", TextView.class);
    target.pickUpHeading = Utils.findRequiredViewAsType(source, R.id.pick_up_heading, "field 'pickUpHeading'", TextView.class);
    target.pickUpAddress = Utils.findRequiredViewAsType(source, R.id.pick_up_address, "field 'pickUpAddress'", TextView.class);
    target.dropOffHeading = Utils.findRequiredViewAsType(source, R.id.drop_off_heading, "field 'dropOffHeading'", TextView.class);
    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.time_slot, "field 'timeSlot'", TextView.class);
    target.ll_drop_detaild = Utils.findRequiredViewAsType(source, R.id.ll_drop_detaild, "field 'll_drop_detaild'", LinearLayout.class);
    target.lltimeslot = Utils.findRequiredViewAsType(source, R.id.ll_timeslot, "field 'lltimeslot'", LinearLayout.class);
    target.image_pick = Utils.findRequiredViewAsType(source, R.id.image_pick, "field 'image_pick'", ImageView.class);
    target.ride_later_date = Utils.findRequiredViewAsType(source, R.id.ride_later_date, "field 'ride_later_date'", TextView.class);
    target.ride_later_time = Utils.findRequiredViewAsType(source, R.id.ride_later_time, "field 'ride_later_time'", TextView.class);
    target.dropOffAddress = Utils.findRequiredViewAsType(source, R.id.drop_off_address, "field 'dropOffAddress'", TextView.class);
    target.countdownText = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countdownText'", TextView.class);
    // The accept control is a custom sliding button, so the layout must declare that class under
    // this id for the cast to succeed.
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.accept_button, "field 'acceptButton'", ApporioTaxiSlidingButton.class);
    target.multiMapView = Utils.findRequiredViewAsType(source, R.id.multiMapView, "field 'multiMapView'", MultiMapView.class);
    target.distance_pick_up_address = Utils.findRequiredViewAsType(source, R.id.distance_pick_up_address, "field 'distance_pick_up_address'", TextView.class);
    target.distance_pick_up_time = Utils.findRequiredViewAsType(source, R.id.distance_pick_up_time, "field 'distance_pick_up_time'", TextView.class);
    target.layout_ride_later = Utils.findRequiredViewAsType(source, R.id.layout_ride_later, "field 'layout_ride_later'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the stored one before nulling fields, so a second
    // unbind throws instead of running again.
    AllotmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields bound in the constructor; a field added there must also be cleared
    // here, or the activity keeps that view after unbind.
    target.rootView = null;
    target.segmentName = null;
    target.orderPrice = null;
    target.orderDescription = null;
    target.paymentType = null;
    target.pickUpHeading = null;
    target.pickUpAddress = null;
    target.dropOffHeading = null;
    target.timeSlot = null;
    target.ll_drop_detaild = null;
    target.lltimeslot = null;
    target.image_pick = null;
    target.ride_later_date = null;
    target.ride_later_time = null;
    target.dropOffAddress = null;
    target.countdownText = null;
    target.acceptButton = null;
    target.multiMapView = null;
    target.distance_pick_up_address = null;
    target.distance_pick_up_time = null;
    target.layout_ride_later = null;
  }
}
