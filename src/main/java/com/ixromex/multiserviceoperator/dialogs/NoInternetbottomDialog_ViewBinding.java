/*
 * Stores the try-again button of a NoInternetbottomDialog, found by id and cast to Button, in the
 * dialog's field and clears it on unbind; binding throws if the view is absent.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class NoInternetbottomDialog_ViewBinding implements Unbinder {
  private NoInternetbottomDialog target;

  public NoInternetbottomDialog_ViewBinding(NoInternetbottomDialog target, View source) {
    this.target = target;

    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.try_again_button, "field 'tryAgainButton'", Button.class);
  }

  @Override
  public void unbind() {
    NoInternetbottomDialog target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgainButton = null;
  }
}
