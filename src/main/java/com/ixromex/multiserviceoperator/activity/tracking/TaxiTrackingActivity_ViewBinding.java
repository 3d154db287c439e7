/*
 * Binds TaxiTrackingActivity's twenty-five view fields from its layout by id, and clears the same
 * twenty-five in unbind, following ButterKnife's Unbinder contract. The binding must be built
 * after the layout is inflated into the window. The activity stays referenced here until unbind
 * runs, which may happen only once.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class TaxiTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fields, and null after unbind.
   */
  private TaxiTrackingActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's view hierarchy when this runs.
   */
  public TaxiTrackingActivity_ViewBinding(TaxiTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and the first missing or wrongly typed view raises an error
   * naming that field, leaving the later fields unset. Each found view must be an instance of the
   * class passed with it. For example, root_view must be a LinearLayout here, while the drive mode
   * binding expects a CoordinatorLayout under the same id.
   */
  public TaxiTrackingActivity_ViewBinding(TaxiTrackingActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.multiMapView = Utils.findRequiredViewAsType(source, R.id.multimap_view, "field 'multiMapView'", MultiMapView.class);
    target.apporioTaxiSlidingButton = Utils.findRequiredViewAsType(source, R.id.apporio_taxi_sliding_button, "field 'apporioTaxiSlidingButton'", ApporioTaxiSlidingButton.class);
    target.customerImage = Utils.findRequiredViewAsType(source, R.id.customer_image, "field 'customerImage'", RoundedImageView.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerLayout'", LinearLayout.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    // Field names with underscores are used as they stand. The quoted description must name the
    // same field so that an error message points to the right one.
    target.distance_layout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distance_layout'", LinearLayout.class);
    target.receiver_layout = Utils.findRequiredViewAsType(source, R.id.receiver_layout, "field 'receiver_layout'", LinearLayout.class);
    target.actionContainer = Utils.findRequiredViewAsType(source, R.id.action_container, "field 'actionContainer'", LinearLayout.class);
    // These two containers are CardViews, unlike the LinearLayout groups above, so changing their
    // layout tags to another view type breaks the bind.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", CardView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", CardView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.customer_name_txt, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.customer_phone_txt, "field 'customerPhoneTxt'", TextView.class);
    target.viewAdditionalNotes = Utils.findRequiredViewAsType(source, R.id.view_additional_notes, "field 'viewAdditionalNotes'", TextView.class);
    target.paymentMethodNameTxt = Utils.findRequiredViewAsType(source, R.id.payment_method_name_txt, "field 'paymentMethodNameTxt'", TextView.class);
    target.currentDestinationText = Utils.findRequiredViewAsType(source, R.id.current_destination_text, "field 'currentDestinationText'", TextView.class);
    target.locationEditIcon = Utils.findRequiredViewAsType(source, R.id.location_edit_icon, "field 'locationEditIcon'", ImageView.class);
    target.chatIcon = Utils.findRequiredViewAsType(source, R.id.chat_icon, "field 'chatIcon'", ImageView.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", FrameLayout.class);
    target.chatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'chatCount'", TextView.class);
    // The view under the rating id must be a RatingBar or a subclass of it, or this lookup fails.
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.receiver_phone_txt = Utils.findRequiredViewAsType(source, R.id.receiver_phone_txt, "field 'receiver_phone_txt'", TextView.class);
    target.receiver_name_txt = Utils.findRequiredViewAsType(source, R.id.receiver_name_txt, "field 'receiver_name_txt'", TextView.class);
    target.back_arrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaxiTrackingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is cleared here, so the activity holds no views after
    // unbind. A field added above needs a matching line here.
    target.rootView = null;
    target.multiMapView = null;
    target.apporioTaxiSlidingButton = null;
    target.customerImage = null;
    target.customerLayout = null;
    target.actionLayout = null;
    target.distance_layout = null;
    target.receiver_layout = null;
    target.actionContainer = null;
    target.addressLayout = null;
    target.timeLayout = null;
    target.customerNameTxt = null;
    target.customerPhoneTxt = null;
    target.viewAdditionalNotes = null;
    target.paymentMethodNameTxt = null;
    target.currentDestinationText = null;
    target.locationEditIcon = null;
    target.chatIcon = null;
    target.chatButton = null;
    target.chatCount = null;
    target.rating = null;
    target.spin_kit = null;
    target.receiver_phone_txt = null;
    target.receiver_name_txt = null;
    target.back_arrow = null;
  }
}
