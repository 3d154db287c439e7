/*
 * Binds TaxiRideAllotmentActivity's root layout and accept button by id. unbind() clears both
 * fields along with the binder's own reference, and throws IllegalStateException if it is called a
 * second time.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class TaxiRideAllotmentActivity_ViewBinding implements Unbinder {

  private TaxiRideAllotmentActivity target;

  public TaxiRideAllotmentActivity_ViewBinding(TaxiRideAllotmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaxiRideAllotmentActivity_ViewBinding(TaxiRideAllotmentActivity target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException when the id is missing or the view is not the
    // requested class; root_view must be a RelativeLayout here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.acceptRideBtn = Utils.findRequiredViewAsType(source, R.id.accept_ride_btn, "field 'acceptRideBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaxiRideAllotmentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.acceptRideBtn = null;
  }
}
