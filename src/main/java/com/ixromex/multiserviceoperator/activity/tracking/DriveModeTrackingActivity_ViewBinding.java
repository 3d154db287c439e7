/*
 * Connects a DriveModeTrackingActivity to the views in its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each view by id and stores it in the matching activity field,
 * and unbind later clears those same fields. The activity's fields must be reachable from this
 * package for the direct assignments to compile, and unbind must run at most once for each
 * binding.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class DriveModeTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, and that is how a repeated unbind
   * is detected.
   */
  private DriveModeTrackingActivity target;

  /**
   * This form searches the whole window, so it must run after the activity's content view is set,
   * or every lookup finds nothing and fails.
   */
  public DriveModeTrackingActivity_ViewBinding(DriveModeTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is absent from source or the view
   * has a different class. A layout change that drops or retypes one of these views therefore
   * breaks here at bind time rather than later.
   */
  public DriveModeTrackingActivity_ViewBinding(DriveModeTrackingActivity target, View source) {
    this.target = target;

    target.btn_update_issues = Utils.findRequiredViewAsType(source, R.id.btn_update_issues, "field 'btn_update_issues'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", CoordinatorLayout.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.apporioTaxiSlidingButton = Utils.findRequiredViewAsType(source, R.id.apporio_taxi_sliding_button, "field 'apporioTaxiSlidingButton'", ApporioTaxiSlidingButton.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'", FrameLayout.class);
    target.orderNameText = Utils.findRequiredViewAsType(source, R.id.order_name_text, "field 'orderNameText'", TextView.class);
    target.orderPriceText = Utils.findRequiredViewAsType(source, R.id.order_price_text, "field 'orderPriceText'", TextView.class);
    target.orderDescriptionText = Utils.findRequiredViewAsType(source, R.id.order_description_text, "field 'orderDescriptionText'", TextView.class);
    target.paymentTypeText = Utils.findRequiredViewAsType(source, R.id.payment_type_text, "field 'paymentTypeText'", TextView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.sliderButton = Utils.findRequiredViewAsType(source, R.id.slider_button, "field 'sliderButton'", ImageView.class);
    target.otpText = Utils.findRequiredViewAsType(source, R.id.otp_text, "field 'otpText'", TextView.class);
    // The same multimap_view id is also bound by the taxi tracking binding, which stores it in a
    // field named multiMapView.
    target.multimapView = Utils.findRequiredViewAsType(source, R.id.multimap_view, "field 'multimapView'", MultiMapView.class);
  }

  @Override
  public void unbind() {
    DriveModeTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second call throw instead of silently nulling
    // again. Nulling the fields releases the activity's references to its view tree.
    this.target = null;

    target.btn_update_issues = null;
    target.rootView = null;
    target.placeholder = null;
    target.apporioTaxiSlidingButton = null;
    target.sliderLayout = null;
    target.orderNameText = null;
    target.orderPriceText = null;
    target.orderDescriptionText = null;
    target.paymentTypeText = null;
    target.orderIdText = null;
    target.sliderButton = null;
    target.otpText = null;
    target.multimapView = null;
  }
}
