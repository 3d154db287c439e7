/*
 * Binds the four views of a MeterImageBottomDialog (its image, meter value field, OK button and
 * close icon) from an inflated layout into the dialog's public fields. Each lookup is by id with a
 * checked cast and throws if the view is missing or of another type; unbind nulls all four.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class MeterImageBottomDialog_ViewBinding implements Unbinder {
  private MeterImageBottomDialog target;

  public MeterImageBottomDialog_ViewBinding(MeterImageBottomDialog target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.meterValueEditText = Utils.findRequiredViewAsType(source, R.id.meter_value_edit_text, "field 'meterValueEditText'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeterImageBottomDialog target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.meterValueEditText = null;
    target.okButton = null;
    target.close = null;
  }
}
