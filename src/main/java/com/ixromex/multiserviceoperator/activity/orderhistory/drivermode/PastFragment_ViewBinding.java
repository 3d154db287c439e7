/*
 * Fills PastFragment's list, refresh layout and segment selector from fragment_past's inflated
 * view, and clears them on unbind. onCreateView binds right after inflating, before any request
 * touches these fields.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;

@UiThread
public class PastFragment_ViewBinding implements Unbinder {
  private PastFragment target;

  @UiThread
  public PastFragment_ViewBinding(PastFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type throws an exception that names the
    // field.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", com.mindorks.placeholderview.PlaceHolderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.horizontalSelectorView = Utils.findRequiredViewAsType(source, R.id.horizontal_selector_view, "field 'horizontalSelectorView'", HorizontalSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.swipeRefreshLayout = null;
    target.horizontalSelectorView = null;
  }
}
