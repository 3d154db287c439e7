/*
 * Puts the OK button of an OrderCompletedBottomDialog, looked up by id and cast to Button, into
 * the dialog's field and clears it in unbind, which can run only once.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class OrderCompletedBottomDialog_ViewBinding implements Unbinder {
  private OrderCompletedBottomDialog target;

  public OrderCompletedBottomDialog_ViewBinding(OrderCompletedBottomDialog target, View source) {
    this.target = target;

    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderCompletedBottomDialog target = this.target;
    // target is null after the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
  }
}
