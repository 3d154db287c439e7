/*
 * Binds the e-mail field and Ok button of a ChangeEmailAddress from an inflated layout by id and
 * type; unbind() nulls both and throws if called a second time.
 */
package com.ixromex.multiserviceoperator.dialogs.editaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class ChangeEmailAddress_ViewBinding implements Unbinder {
  private ChangeEmailAddress target;

  public ChangeEmailAddress_ViewBinding(ChangeEmailAddress target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, quoting the field
    // description.
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'emailEdt'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeEmailAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdt = null;
    target.okButton = null;
  }
}
