/*
 * Looks up each of the activity's bound views by id in a source view and stores it in the matching
 * public field, then clears them all again on unbind. The one-argument constructor uses the
 * activity's decor view as the source, matching the ButterKnife.bind call in onCreate. unbind may
 * run only once, since it nulls target and throws IllegalStateException on a second call.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null here to detect a repeated call.
   */
  private UpdatePasswordActivity target;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Delegates with the window's decor view so lookups search the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted description names
    // the field in the library's error if it does not. Adding a bound field to the activity needs
    // a matching line here and in unbind.
    target.llBackSignup = Utils.findRequiredViewAsType(source, R.id.ll_back_signup, "field 'llBackSignup'", LinearLayout.class);
    target.updatePasswordTxt = Utils.findRequiredViewAsType(source, R.id.update_password_txt, "field 'updatePasswordTxt'", TextView.class);
    target.updatePasswordEdt = Utils.findRequiredViewAsType(source, R.id.update_password_edt, "field 'updatePasswordEdt'", TextInputEditText.class);
    target.confirmPasswordTxt = Utils.findRequiredViewAsType(source, R.id.confirm_password_txt, "field 'confirmPasswordTxt'", TextView.class);
    target.confirmPasswordEdt = Utils.findRequiredViewAsType(source, R.id.confirm_password_edt, "field 'confirmPasswordEdt'", TextInputEditText.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.updatePasswordButton = Utils.findRequiredViewAsType(source, R.id.update_password_button, "field 'updatePasswordButton'", Button.class);
    target.passwordshow_update = Utils.findRequiredViewAsType(source, R.id.passwordshow_update, "field 'passwordshow_update'", ImageView.class);
    target.passwordhide_update = Utils.findRequiredViewAsType(source, R.id.passwordhide_update, "field 'passwordhide_update'", ImageView.class);
    target.passwordshow_confirmupdate = Utils.findRequiredViewAsType(source, R.id.passwordshow_confirmupdate, "field 'passwordshow_confirmupdate'", ImageView.class);
    target.passwordhide_confirmupdate = Utils.findRequiredViewAsType(source, R.id.passwordhide_confirmupdate, "field 'passwordhide_confirmupdate'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", LinearLayout.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 'confirmPasswordLayout'", LinearLayout.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so the null check
    // catches a second unbind even though the activity still exists.
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its views; the activity must not
    // touch these fields afterwards.
    target.llBackSignup = null;
    target.updatePasswordTxt = null;
    target.updatePasswordEdt = null;
    target.confirmPasswordTxt = null;
    target.confirmPasswordEdt = null;
    target.spinKit = null;
    target.rootView = null;
    target.updatePasswordButton = null;
    target.passwordshow_update = null;
    target.passwordhide_update = null;
    target.passwordshow_confirmupdate = null;
    target.passwordhide_confirmupdate = null;
    target.headerText = null;
    target.passwordLayout = null;
    target.confirmPasswordLayout = null;
    target.okButton = null;
  }
}
