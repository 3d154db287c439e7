/*
 * Connects ErrorBottomDialoge's three TextView fields to the inflated error_dialog layout, and
 * sets them back to null in unbind. The target reference records whether binding is active.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class ErrorBottomDialoge_ViewBinding implements Unbinder {
  private ErrorBottomDialoge target;

  public ErrorBottomDialoge_ViewBinding(ErrorBottomDialoge target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is absent or is not a
    // TextView.
    target.errorText = Utils.<TextView>findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.closeButton = Utils.<TextView>findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", TextView.class);
    target.heading = Utils.<TextView>findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorBottomDialoge target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
    target.closeButton = null;
    target.heading = null;
  }
}
