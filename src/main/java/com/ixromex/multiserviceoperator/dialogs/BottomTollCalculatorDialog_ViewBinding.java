/*
 * Holds the ButterKnife binding for BottomTollCalculatorDialog's seven views. The constructor
 * looks up each id in the inflated layout and stores the view in the matching public field of the
 * dialog, and unbind sets the same fields back to null. ButterKnife.bind in the dialog's
 * onCreateView creates this class, so the fields are filled before any click handler is wired.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class BottomTollCalculatorDialog_ViewBinding implements Unbinder {
  private BottomTollCalculatorDialog target;

  public BottomTollCalculatorDialog_ViewBinding(BottomTollCalculatorDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The quoted field name appears in that error message.
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomTollCalculatorDialog target = this.target;
    // Unbinding works only once, because target is cleared first and a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
    target.yes = null;
    target.no = null;
    target.okButton = null;
    target.progressBar = null;
    target.editText = null;
    target.close = null;
  }
}
