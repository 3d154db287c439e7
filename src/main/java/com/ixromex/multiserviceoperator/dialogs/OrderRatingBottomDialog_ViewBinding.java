/*
 * Finds the rating bar and submit button of an OrderRatingBottomDialog by id, casts them to
 * RatingBar and Button, and stores them in the dialog; unbind sets both to null. Binding throws on
 * a missing view, and a second unbind throws.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class OrderRatingBottomDialog_ViewBinding implements Unbinder {
  private OrderRatingBottomDialog target;

  public OrderRatingBottomDialog_ViewBinding(OrderRatingBottomDialog target, View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.submitbutton = Utils.findRequiredViewAsType(source, R.id.submitbutton, "field 'submitbutton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderRatingBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.submitbutton = null;
  }
}
