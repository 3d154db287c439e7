/*
 * Finds the OTP dialog's five views by id in the inflated layout and assigns them to its public
 * fields, and unbind sets those fields back to null. findRequiredViewAsType throws if any id is
 * absent or bound to a different view type, so the layout must provide all five.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class BottomOtpVerifierDialog_ViewBinding implements Unbinder {
  private BottomOtpVerifierDialog target;

  public BottomOtpVerifierDialog_ViewBinding(BottomOtpVerifierDialog target, View source) {
    this.target = target;

    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BottomOtpVerifierDialog target = this.target;
    // The target reference is cleared before the fields, so calling unbind a second time fails
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.editText = null;
    target.mRootView = null;
    target.close = null;
    target.progress = null;
  }
}
