/*
 * Looks up the registration form's views and writes each into a field of RegisterActivityPhaseOne:
 * name, phone, email, NIF and password inputs with their labels, the country code picker, the
 * password show and hide icons, the sign-up button, a progress spinner, a checkbox and a text
 * view. Unbind nulls the same fields. Every lookup searches the source view, which is the window's
 * decor view unless another view is passed in.
 */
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

import butterknife.internal.Utils;

/**
 * Holds the target only between binding and unbind; a null reference marks that the bindings are
 * already cleared.
 */
public class RegisterActivityPhaseOne_ViewBinding implements Unbinder {
  private RegisterActivityPhaseOne target;

  /**
   * Convenience constructor that searches the whole window, so the layout must already be set on
   * the activity, or the first required lookup fails.
   */
  public RegisterActivityPhaseOne_ViewBinding(RegisterActivityPhaseOne target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and are all required: ButterKnife's helper throws
   * IllegalStateException, naming the field from the description string, when an id is absent from
   * source or its view has another type, and the fields after it stay unset.
   */
  public RegisterActivityPhaseOne_ViewBinding(RegisterActivityPhaseOne target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.lastNameEdt = Utils.findRequiredViewAsType(source, R.id.last_name_edt, "field 'lastNameEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    // The emailEdt field is bound to the layout id emial_edt, so the two names must be kept in
    // step if either is renamed.
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.emial_edt, "field 'emailEdt'", EditText.class);
    target.nifTxt = Utils.findRequiredViewAsType(source, R.id.nif_txt, "field 'nifTxt'", TextView.class);
    target.nifEdt = Utils.findRequiredViewAsType(source, R.id.nif_edt, "field 'nifEdt'", EditText.class);
    // passwordEdt is typed as TextInputEditText while confirmPasswordEdt below is a plain
    // EditText; changing either widget in the layout requires changing the class here to match.
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", TextInputEditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.password_txt, "field 'passwordTxt'", TextView.class);
    target.firstNameTxt = Utils.findRequiredViewAsType(source, R.id.first_name_txt, "field 'firstNameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.passwordsignup = Utils.findRequiredViewAsType(source, R.id.password_signup, "field 'passwordsignup'", LinearLayout.class);
    target.confirmpassword_signup = Utils.findRequiredViewAsType(source, R.id.confirm_password_signup, "field 'confirmpassword_signup'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'signUpBtn'", Button.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.confirmPasswordTxt = Utils.findRequiredViewAsType(source, R.id.confirm_password_txt, "field 'confirmPasswordTxt'", TextView.class);
    target.confirmPasswordEdt = Utils.findRequiredViewAsType(source, R.id.confirm_password_edt, "field 'confirmPasswordEdt'", EditText.class);
    target.passwordshow_signup = Utils.findRequiredViewAsType(source, R.id.passwordshow_signup, "field 'passwordshow_signup'", ImageView.class);
    target.passwordhide_signup = Utils.findRequiredViewAsType(source, R.id.passwordhide_signup, "field 'passwordhide_signup'", ImageView.class);
    target.confirm_passwordshow_signup = Utils.findRequiredViewAsType(source, R.id.confirm_passwordshow_signup, "field 'confirm_passwordshow_signup'", ImageView.class);
    target.confirm_passwordhide_signup = Utils.findRequiredViewAsType(source, R.id.confirm_passwordhide_signup, "field 'confirm_passwordhide_signup'", ImageView.class);
    target.ll_first = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'll_first'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  /**
   * Clears exactly the fields set in the constructor; a field added there must also be nulled
   * here, or the activity keeps a reference to the old view after unbinding.
   */
  @Override
  public void unbind() {
    RegisterActivityPhaseOne target = this.target;
    // Guarding on the target makes a second unbind throw instead of passing without effect.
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
