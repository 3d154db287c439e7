/*
 * Connects LoginActivity's view fields to the views in its inflated layout, and disconnects them
 * again. The constructors look up each id under a root view, check it against the field's declared
 * type, and write it straight into the activity's fields, so those fields cannot be private.
 * unbind later sets the same fields to null so the activity stops holding the view tree. Binding
 * must run after the layout is set, and unbind may run once per binding object.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {

  /**
   * Set only between construction and unbind; once it is null, the binding counts as used up.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws an exception naming the quoted field when the id is
    // absent or the view is of another class. A layout change therefore fails here at bind time
    // rather than later as a null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emialEdt = Utils.findRequiredViewAsType(source, R.id.emial_edt, "field 'emialEdt'", EditText.class);
    target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.password_txt, "field 'passwordTxt'", TextView.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", TextInputEditText.class);
    target.passwordshow = Utils.findRequiredViewAsType(source, R.id.passwordshow, "field 'passwordshow'", ImageView.class);
    target.passwordhide = Utils.findRequiredViewAsType(source, R.id.passwordhide, "field 'passwordhide'", ImageView.class);
    target.passwordlayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordlayout'", LinearLayout.class);
    target.countryCodepicker = Utils.findRequiredViewAsType(source, R.id.countryCodepicker, "field 'countryCodepicker'", CountryCodePicker.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind hits the exception above
    // instead of clearing an already cleared activity.
    this.target = null;

    target.rootView = null;
    target.phoneTxt = null;
    target.phoneEdt = null;
    target.phoneLayout = null;
    target.emailTxt = null;
    target.emialEdt = null;
    target.passwordTxt = null;
    target.passwordEdt = null;
    target.passwordshow = null;
    target.passwordhide = null;
    target.passwordlayout = null;
    target.countryCodepicker = null;
    target.spinKit = null;
    target.loginButton = null;
  }
}
