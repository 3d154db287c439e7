/*
 * Holds the ButterKnife binding for CheckoutBottomDialog's six views, including the root
 * LinearLayout that the dialog passes to attachRootView. The constructor resolves each id in the
 * inflated layout and assigns it to the dialog's public field. unbind nulls those fields and can
 * be called only once. The dialog's onCreateView creates this through ButterKnife.bind before it
 * reads any of the views.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class CheckoutBottomDialog_ViewBinding implements Unbinder {
  private CheckoutBottomDialog target;

  public CheckoutBottomDialog_ViewBinding(CheckoutBottomDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from checkout_bottom_dialog or the view has a
    // different class.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.customerDetailsText = Utils.findRequiredViewAsType(source, R.id.customer_details_text, "field 'customerDetailsText'", TextView.class);
    target.tripDetailsText = Utils.findRequiredViewAsType(source, R.id.trip_details_text, "field 'tripDetailsText'", TextView.class);
    target.tripEstimateText = Utils.findRequiredViewAsType(source, R.id.trip_estimate_text, "field 'tripEstimateText'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutBottomDialog target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.customerDetailsText = null;
    target.tripDetailsText = null;
    target.tripEstimateText = null;
    target.okButton = null;
    target.rootView = null;
  }
}
