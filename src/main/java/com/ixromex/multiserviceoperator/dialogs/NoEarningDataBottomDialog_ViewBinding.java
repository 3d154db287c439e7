/*
 * Looks up the close icon and the date and service buttons of a NoEarningDataBottomDialog by id,
 * casts each to its widget type and stores them in the dialog's fields; unbind sets all three back
 * to null. A missing or mistyped view throws during construction.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class NoEarningDataBottomDialog_ViewBinding implements Unbinder {
  private NoEarningDataBottomDialog target;

  public NoEarningDataBottomDialog_ViewBinding(NoEarningDataBottomDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.selectDate = Utils.findRequiredViewAsType(source, R.id.select_date, "field 'selectDate'", Button.class);
    target.selectService = Utils.findRequiredViewAsType(source, R.id.select_service, "field 'selectService'", Button.class);
  }

  @Override
  public void unbind() {
    NoEarningDataBottomDialog target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.selectDate = null;
    target.selectService = null;
  }
}
