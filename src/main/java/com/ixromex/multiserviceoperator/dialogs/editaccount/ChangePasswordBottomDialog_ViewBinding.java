/*
 * Binds the change-password dialog's three password fields, the input layout, the OK button and
 * the spinner by id onto the dialog's public fields. On unbind it sets all of them to null, so the
 * dialog no longer holds the views.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class ChangePasswordBottomDialog_ViewBinding implements Unbinder {
  private ChangePasswordBottomDialog target;

  public ChangePasswordBottomDialog_ViewBinding(ChangePasswordBottomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or points to a view of another type;
    // the quoted field name goes into that error message.
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", TextInputEditText.class);
    target.newPasswordEdt = Utils.findRequiredViewAsType(source, R.id.new_password_edt, "field 'newPasswordEdt'", TextInputEditText.class);
    target.ontextInputLayout = Utils.findRequiredViewAsType(source, R.id.ontext_input_layout, "field 'ontextInputLayout'", TextInputLayout.class);
    target.confirmPasswordEdt = Utils.findRequiredViewAsType(source, R.id.confirm_password_edt, "field 'confirmPasswordEdt'", TextInputEditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordBottomDialog target = this.target;
    // Guards against a second unbind; target is cleared before the fields are, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEdt = null;
    target.newPasswordEdt = null;
    target.ontextInputLayout = null;
    target.confirmPasswordEdt = null;
    target.okButton = null;
    target.spinKit = null;
  }
}
