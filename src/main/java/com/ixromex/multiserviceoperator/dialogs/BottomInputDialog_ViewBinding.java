/*
 * ButterKnife binding for BottomInputDialog. The constructor looks up the three views by id and
 * assigns them to the dialog's fields, and unbind clears them again.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

/**
 * Assigns the edit text, OK button and close button fields from the source view.
 */
public class BottomInputDialog_ViewBinding implements Unbinder {
  private BottomInputDialog target;

  public BottomInputDialog_ViewBinding(BottomInputDialog target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes ButterKnife throw here, naming the field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomInputDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.okButton = null;
    target.closeBtn = null;
  }
}
