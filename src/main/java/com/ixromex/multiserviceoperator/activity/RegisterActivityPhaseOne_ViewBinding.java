package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import g.b.a;

public class RegisterActivityPhaseOne_ViewBinding implements Unbinder {
  private RegisterActivityPhaseOne target;

  public RegisterActivityPhaseOne_ViewBinding(RegisterActivityPhaseOne target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivityPhaseOne_ViewBinding(RegisterActivityPhaseOne target, View source) {
    this.target = target;

    target.root = a.b(source, R.id.root, "field 'root'", LinearLayout.class);
    target.edtFirstName = a.b(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.lastNameEdt = a.b(source, R.id.last_name_edt, "field 'lastNameEdt'", EditText.class);
    target.phoneEdt = a.b(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.emailEdt = a.b(source, R.id.emial_edt, "field 'emailEdt'", EditText.class);
    target.nifTxt = a.b(source, R.id.nif_txt, "field 'nifTxt'", TextView.class);
    target.nifEdt = a.b(source, R.id.nif_edt, "field 'nifEdt'", EditText.class);
    target.passwordEdt = a.b(source, R.id.password_edt, "field 'passwordEdt'", TextInputEditText.class);
    target.emailTxt = a.b(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.passwordTxt = a.b(source, R.id.password_txt, "field 'passwordTxt'", TextView.class);
    target.firstNameTxt = a.b(source, R.id.first_name_txt, "field 'firstNameTxt'", TextView.class);
    target.phoneTxt = a.b(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.passwordsignup = a.b(source, R.id.password_signup, "field 'passwordsignup'", LinearLayout.class);
    target.confirmpassword_signup = a.b(source, R.id.confirm_password_signup, "field 'confirmpassword_signup'", LinearLayout.class);
    target.phoneLayout = a.b(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.countryCodePicker = a.b(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.signUpBtn = a.b(source, R.id.sign_up_btn, "field 'signUpBtn'", Button.class);
    target.spinKit = a.b(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.confirmPasswordTxt = a.b(source, R.id.confirm_password_txt, "field 'confirmPasswordTxt'", TextView.class);
    target.confirmPasswordEdt = a.b(source, R.id.confirm_password_edt, "field 'confirmPasswordEdt'", EditText.class);
    target.passwordshow_signup = a.b(source, R.id.passwordshow_signup, "field 'passwordshow_signup'", ImageView.class);
    target.passwordhide_signup = a.b(source, R.id.passwordhide_signup, "field 'passwordhide_signup'", ImageView.class);
    target.confirm_passwordshow_signup = a.b(source, R.id.confirm_passwordshow_signup, "field 'confirm_passwordshow_signup'", ImageView.class);
    target.confirm_passwordhide_signup = a.b(source, R.id.confirm_passwordhide_signup, "field 'confirm_passwordhide_signup'", ImageView.class);
    target.ll_first = a.b(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.checkBox = a.b(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvText = a.b(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivityPhaseOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.edtFirstName = null;
    target.lastNameEdt = null;
    target.phoneEdt = null;
    target.emailEdt = null;
    target.nifTxt = null;
    target.nifEdt = null;
    target.passwordEdt = null;
    target.emailTxt = null;
    target.passwordTxt = null;
    target.firstNameTxt = null;
    target.phoneTxt = null;
    target.passwordsignup = null;
    target.confirmpassword_signup = null;
    target.phoneLayout = null;
    target.countryCodePicker = null;
    target.signUpBtn = null;
    target.spinKit = null;
    target.confirmPasswordTxt = null;
    target.confirmPasswordEdt = null;
    target.passwordshow_signup = null;
    target.passwordhide_signup = null;
    target.confirm_passwordshow_signup = null;
    target.confirm_passwordhide_signup = null;
    target.ll_first = null;
    target.checkBox = null;
    target.tvText = null;
  }
}
