/*
 * Binds the phone dialog's country picker, phone field and OK button by id onto its public fields,
 * and sets them to null on unbind.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.hbb20.CountryCodePicker;

import butterknife.internal.Utils;

public class ChangePhoneNumberDialog_ViewBinding implements Unbinder {
  private ChangePhoneNumberDialog target;

  public ChangePhoneNumberDialog_ViewBinding(ChangePhoneNumberDialog target, View source) {
    this.target = target;

    // A missing id or mismatched view type makes this lookup throw, naming the field in the
    // message.
    target.countryCodepicker = Utils.findRequiredViewAsType(source, R.id.countryCodepicker, "field 'countryCodepicker'", CountryCodePicker.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePhoneNumberDialog target = this.target;
    // A second unbind throws because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryCodepicker = null;
    target.phoneEdt = null;
    target.okButton = null;
  }
}
