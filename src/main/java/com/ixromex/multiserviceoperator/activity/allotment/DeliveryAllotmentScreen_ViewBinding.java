/*
 * Binds the six views of the delivery allotment layout to the public fields of a
 * DeliveryAllotmentScreen and releases them again. The one-argument constructor searches the
 * activity's decor view, and the two-argument form accepts any root. unbind clears the target, so
 * it can run only once, then nulls each bound field.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class DeliveryAllotmentScreen_ViewBinding implements Unbinder {
  private DeliveryAllotmentScreen target;

  public DeliveryAllotmentScreen_ViewBinding(DeliveryAllotmentScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAllotmentScreen_ViewBinding(DeliveryAllotmentScreen target, View source) {
    this.target = target;

    // Every id here is required: a missing view or a wrong class makes construction throw, with
    // the quoted field named in the message.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer_text, "field 'timerText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'orderNoText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.acceptButon = Utils.findRequiredViewAsType(source, R.id.accept_buton, "field 'acceptButon'", ApporioTaxiSlidingButton.class);
  }

  @Override
  public void unbind() {
    DeliveryAllotmentScreen target = this.target;
    // A second call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.timerText = null;
    target.progressBar = null;
    target.orderNoText = null;
    target.descriptionText = null;
    target.acceptButon = null;
  }
}
