/*
 * Fills LeadsFragment's placeholder from a source view by resource id and sets it back to null on
 * unbind. A second unbind throws, because the target reference has already been cleared.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.view.View;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class LeadsFragment_ViewBinding implements Unbinder {
  private LeadsFragment target;

  public LeadsFragment_ViewBinding(LeadsFragment target, View source) {
    this.target = target;

    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder_leads, "field 'placeholder'", PlaceHolderView.class);
  }

  @Override
  public void unbind() {
    LeadsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
  }
}
