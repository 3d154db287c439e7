/*
 * Sets CancelledLeadsFrament's list and refresh-layout fields from the inflated layout and clears
 * them on unbind; the fragment's onCreateView creates it through ButterKnife.bind.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.handyman;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class CancelledLeadsFrament_ViewBinding implements Unbinder {
  private CancelledLeadsFrament target;

  public CancelledLeadsFrament_ViewBinding(CancelledLeadsFrament target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these types; otherwise ButterKnife throws
    // IllegalStateException naming the field.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CancelledLeadsFrament target = this.target;
    // Unbinding twice throws. The first call drops the target and sets both view fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.swipeRefreshLayout = null;
  }
}
