/*
 * Binds the continueBtn field of BottomAdditionalChargesDialog to the continue_btn view of its
 * layout and clears it again on unbind. The lookup requires a Button with that id.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class BottomAdditionalChargesDialog_ViewBinding implements Unbinder {
  private BottomAdditionalChargesDialog target;

  public BottomAdditionalChargesDialog_ViewBinding(BottomAdditionalChargesDialog target,
      View source) {
    this.target = target;

    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BottomAdditionalChargesDialog target = this.target;
    // The binding can be released only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
  }
}
