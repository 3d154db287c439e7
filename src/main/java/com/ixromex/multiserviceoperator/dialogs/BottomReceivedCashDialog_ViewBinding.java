/*
 * Finds the cash dialog's five views by id in the inflated layout and assigns them to its public
 * fields, and unbind resets them to null. findRequiredViewAsType throws if an id is missing or
 * points at another view type, so the layout must contain every one.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class BottomReceivedCashDialog_ViewBinding implements Unbinder {
  private BottomReceivedCashDialog target;

  public BottomReceivedCashDialog_ViewBinding(BottomReceivedCashDialog target, View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomReceivedCashDialog target = this.target;
    // target is cleared first, so any later unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
    target.yes = null;
    target.no = null;
    target.progressBar = null;
    target.close = null;
  }
}
