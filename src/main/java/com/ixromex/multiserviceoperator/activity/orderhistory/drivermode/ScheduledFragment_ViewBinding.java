/*
 * Sets ScheduledFragment's three bound view fields from an inflated layout and clears them again;
 * ButterKnife.bind in the fragment's onCreateView creates it.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.mindorks.placeholderview.PlaceHolderView;

public class ScheduledFragment_ViewBinding implements Unbinder {
  private ScheduledFragment target;

  public ScheduledFragment_ViewBinding(ScheduledFragment target, View source) {
    this.target = target;

    // Each id must be present in the layout with the given type; otherwise ButterKnife throws
    // IllegalStateException naming the field.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalSelectorView = Utils.findRequiredViewAsType(source, R.id.horizontal_selector_view, "field 'horizontalSelectorView'", HorizontalSelectorView.class);
  }

  @Override
  public void unbind() {
    ScheduledFragment target = this.target;
    // A second unbind is rejected. The first call drops the target and sets its view fields to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.swipeRefreshLayout = null;
    target.horizontalSelectorView = null;
  }
}
