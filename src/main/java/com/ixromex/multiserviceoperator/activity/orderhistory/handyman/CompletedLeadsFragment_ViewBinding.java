/*
 * Sets CompletedLeadsFragment's list and refresh-layout fields from the inflated layout and clears
 * them on unbind; ButterKnife.bind in the fragment's onCreateView creates it.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.handyman;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class CompletedLeadsFragment_ViewBinding implements Unbinder {
  private CompletedLeadsFragment target;

  public CompletedLeadsFragment_ViewBinding(CompletedLeadsFragment target, View source) {
    this.target = target;

    // Each id must be present with the given type, or ButterKnife throws IllegalStateException
    // naming the field.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompletedLeadsFragment target = this.target;
    // A repeated unbind throws. The first one drops the target and sets both view fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.swipeRefreshLayout = null;
  }
}
