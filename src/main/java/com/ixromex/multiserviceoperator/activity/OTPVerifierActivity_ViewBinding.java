/*
 * Wires fourteen views of OTPVerifierActivity's layout into the activity's fields and releases
 * them on unbind. Each lookup finds the id under the given root, checks it against the field's
 * class and writes the result directly into the activity. A missing id or a wrong view type
 * therefore fails at construction rather than as a later null. The one-argument constructor roots
 * the search at the window's decor view, which needs the layout in place. unbind is allowed once
 * and sets every field it filled back to null.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hbb20.CountryCodePicker;

import butterknife.internal.Utils;

public class OTPVerifierActivity_ViewBinding implements Unbinder {

  private OTPVerifierActivity target;

  public OTPVerifierActivity_ViewBinding(OTPVerifierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OTPVerifierActivity_ViewBinding(OTPVerifierActivity target, View source) {
    this.target = target;

    // The picker is found under the id countryCodePicker, with a capital P, unlike the
    // countryCodepicker id used by the login binding.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
    target.emialEdt = Utils.findRequiredViewAsType(source, R.id.emial_edt, "field 'emialEdt'", EditText.class);
    target.otpTxt = Utils.findRequiredViewAsType(source, R.id.otp_txt, "field 'otpTxt'", TextView.class);
    target.otpEdt = Utils.findRequiredViewAsType(source, R.id.otp_edt, "field 'otpEdt'", EditText.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.optBtn = Utils.findRequiredViewAsType(source, R.id.opt_btn, "field 'optBtn'", Button.class);
    target.verifyBtn = Utils.findRequiredViewAsType(source, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    target.resendBtn = Utils.findRequiredViewAsType(source, R.id.resend_btn, "field 'resendBtn'", Button.class);
  }

  @Override
  public void unbind() {
    OTPVerifierActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any second unbind hits the exception
    // above.
    this.target = null;

    target.countryCodePicker = null;
    target.rootView = null;
    target.phoneTxt = null;
    target.phoneEdt = null;
    target.phoneLayout = null;
    target.emailTxt = null;
    target.emialEdt = null;
    target.otpTxt = null;
    target.otpEdt = null;
    target.headerText = null;
    target.spinKit = null;
    target.optBtn = null;
    target.verifyBtn = null;
    target.resendBtn = null;
  }
}
