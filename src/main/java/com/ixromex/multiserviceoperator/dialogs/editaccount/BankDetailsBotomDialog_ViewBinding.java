/*
 * Copies the eight views of a BankDetailsBotomDialog out of an inflated layout into its public
 * fields, and nulls them again on unbind(). The fields must stay non-private because this class
 * assigns them directly. ButterKnife.bind(this, view) in the dialog's onCreateView reaches this
 * class, so the fields are usable only after that call and until unbind().
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

public class BankDetailsBotomDialog_ViewBinding implements Unbinder {
  private BankDetailsBotomDialog target;

  public BankDetailsBotomDialog_ViewBinding(BankDetailsBotomDialog target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing from the layout or
    // names a view of another type.
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.bankNameEdt = Utils.findRequiredViewAsType(source, R.id.bank_name_edt, "field 'bankNameEdt'", EditText.class);
    target.accountHolderNameEdt = Utils.findRequiredViewAsType(source, R.id.account_holder_name_edt, "field 'accountHolderNameEdt'", EditText.class);
    target.accountNuberEdt = Utils.findRequiredViewAsType(source, R.id.account_nuber_edt, "field 'accountNuberEdt'", EditText.class);
    target.horizontalSelectorView = Utils.findRequiredViewAsType(source, R.id.horizontal_selector_view, "field 'horizontalSelectorView'", HorizontalSelectorView.class);
    target.transactionTypeCodeText = Utils.findRequiredViewAsType(source, R.id.transaction_type_code_text, "field 'transactionTypeCodeText'", TextView.class);
    target.transactionTypeCodeEdt = Utils.findRequiredViewAsType(source, R.id.transaction_type_code_edt, "field 'transactionTypeCodeEdt'", EditText.class);
  }

  @Override
  public void unbind() {
    BankDetailsBotomDialog target = this.target;
    // Clearing target before the fields makes a second unbind() throw; afterwards the dialog holds
    // no views through these fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.spinKit = null;
    target.bankNameEdt = null;
    target.accountHolderNameEdt = null;
    target.accountNuberEdt = null;
    target.horizontalSelectorView = null;
    target.transactionTypeCodeText = null;
    target.transactionTypeCodeEdt = null;
  }
}
