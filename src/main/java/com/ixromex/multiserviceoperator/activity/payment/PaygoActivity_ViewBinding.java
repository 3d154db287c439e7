/*
 * Assigns the views behind PaygoActivity's @BindView fields and clears them again on unbind. Each
 * lookup is required and typed, so a missing id or wrong view class makes binding fail with an
 * exception that quotes the field name. unbind may run only once per binding.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class PaygoActivity_ViewBinding implements Unbinder {
  private PaygoActivity target;

  public PaygoActivity_ViewBinding(PaygoActivity target) {
    // Searches the activity's whole window content, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any root view; every listed id must exist under source.
   */
  public PaygoActivity_ViewBinding(PaygoActivity target, View source) {
    this.target = target;

    target.fname_edit = Utils.findRequiredViewAsType(source, R.id.fname_edit, "field 'fname_edit'", EditText.class);
    target.lname_edit = Utils.findRequiredViewAsType(source, R.id.lname_edit, "field 'lname_edit'", EditText.class);
    target.edt_ph_number = Utils.findRequiredViewAsType(source, R.id.edt_ph_number, "field 'edt_ph_number'", EditText.class);
    target.edt_email_number = Utils.findRequiredViewAsType(source, R.id.edt_email_number, "field 'edt_email_number'", EditText.class);
    target.edt_street = Utils.findRequiredViewAsType(source, R.id.edt_street, "field 'edt_street'", EditText.class);
    target.edt_ecity = Utils.findRequiredViewAsType(source, R.id.edt_ecity, "field 'edt_ecity'", EditText.class);
    target.edt_pcode = Utils.findRequiredViewAsType(source, R.id.edt_pcode, "field 'edt_pcode'", EditText.class);
    target.edt_card_number = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edt_card_number'", EditText.class);
    target.date_edit = Utils.findRequiredViewAsType(source, R.id.date_edit, "field 'date_edit'", EditText.class);
    target.cvv_edit = Utils.findRequiredViewAsType(source, R.id.cvv_edit, "field 'cvv_edit'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.llcard, "field 'llcard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaygoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // repeating the work.
    this.target = null;

    target.fname_edit = null;
    target.lname_edit = null;
    target.edt_ph_number = null;
    target.edt_email_number = null;
    target.edt_street = null;
    target.edt_ecity = null;
    target.edt_pcode = null;
    target.edt_card_number = null;
    target.date_edit = null;
    target.cvv_edit = null;
    target.btnNext = null;
    target.llcard = null;
  }
}
