/*
 * Fills the four view fields of BookingExpiredDialog from the inflated layout by id and type, and
 * clears them on unbind. A missing id or a view of another type makes the lookup fail.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class BookingExpiredDialog_ViewBinding implements Unbinder {
  private BookingExpiredDialog target;

  public BookingExpiredDialog_ViewBinding(BookingExpiredDialog target, View source) {
    this.target = target;

    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    // Goes into the subclass field named rootView, not into the base class field of the same name.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.closingCounterText = Utils.findRequiredViewAsType(source, R.id.closing_counter_text, "field 'closingCounterText'", TextView.class);
    target.closingProgress = Utils.findRequiredViewAsType(source, R.id.closing_progress, "field 'closingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BookingExpiredDialog target = this.target;
    // Throws when called a second time, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.rootView = null;
    target.closingCounterText = null;
    // Clearing the fields drops the dialog's references to its old views.
    target.closingProgress = null;
  }
}
