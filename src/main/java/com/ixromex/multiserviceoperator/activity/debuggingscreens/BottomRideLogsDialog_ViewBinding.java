/*
 * Fills BottomRideLogsDialog's placeholder and close button from the inflated view, and unbind
 * nulls them again.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class BottomRideLogsDialog_ViewBinding implements Unbinder {
  private BottomRideLogsDialog target;

  /**
   * There is only a two-argument constructor, because a dialog has no window decor view of its own
   * to search; the caller passes the inflated root.
   */
  public BottomRideLogsDialog_ViewBinding(BottomRideLogsDialog target, View source) {
    this.target = target;

    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'close_btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomRideLogsDialog target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.close_btn = null;
  }
}
