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

import viewbinding.internal.ViewBindingHelper;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.rootView = ViewBindingHelper.findRequiredView(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.phoneTxt = ViewBindingHelper.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.phoneEdt = ViewBindingHelper.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = ViewBindingHelper.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.emailTxt = ViewBindingHelper.findRequiredView(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emialEdt = ViewBindingHelper.findRequiredView(source, R.id.emial_edt, "field 'emialEdt'", EditText.class);
    target.passwordTxt = ViewBindingHelper.findRequiredView(source, R.id.password_txt, "field 'passwordTxt'", TextView.class);
    target.passwordEdt = ViewBindingHelper.findRequiredView(source, R.id.password_edt, "field 'passwordEdt'", TextInputEditText.class);
    target.passwordshow = ViewBindingHelper.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'", ImageView.class);
    target.passwordhide = ViewBindingHelper.findRequiredView(source, R.id.passwordhide, "field 'passwordhide'", ImageView.class);
    target.passwordlayout = ViewBindingHelper.findRequiredView(source, R.id.password_layout, "field 'passwordlayout'", LinearLayout.class);
    target.countryCodepicker = ViewBindingHelper.findRequiredView(source, R.id.countryCodepicker, "field 'countryCodepicker'", CountryCodePicker.class);
    target.spinKit = ViewBindingHelper.findRequiredView(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.loginButton = ViewBindingHelper.findRequiredView(source, R.id.login_button, "field 'loginButton'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
