/*
 * Fills the three view fields of AlertBottonDialog with views found by id in the inflated layout,
 * and sets them back to null on unbind. Each lookup requires its id to exist with the expected
 * widget type.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class AlertBottonDialog_ViewBinding implements Unbinder {
  private AlertBottonDialog target;

  public AlertBottonDialog_ViewBinding(AlertBottonDialog target, View source) {
    this.target = target;

    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertBottonDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.header = null;
    target.description = null;
  }
}
