/*
 * Looks up the dialog's NIF input and OK button in the inflated view and stores them on the
 * target's fields, then clears those fields again on unbind.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class ChangeNifNumber_ViewBinding implements Unbinder {
  private ChangeNifNumber target;

  public ChangeNifNumber_ViewBinding(ChangeNifNumber target, View source) {
    this.target = target;

    target.nifEdt = Utils.findRequiredViewAsType(source, R.id.nif_edt, "field 'nifEdt'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeNifNumber target = this.target;
    // A second unbind call fails here because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nifEdt = null;
    target.okButton = null;
  }
}
