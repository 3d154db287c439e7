/*
 * Fills the four view fields of BottomAddVehicleFromCodeDialog with views found by id and checked
 * by type, and sets them to null on unbind. A lookup fails when its id is missing from the layout.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class BottomAddVehicleFromCodeDialog_ViewBinding implements Unbinder {
  private BottomAddVehicleFromCodeDialog target;

  public BottomAddVehicleFromCodeDialog_ViewBinding(BottomAddVehicleFromCodeDialog target,
      View source) {
    this.target = target;

    // The order of the lookups does not matter, since each one writes its own field.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    BottomAddVehicleFromCodeDialog target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.loadingView = null;
    target.editText = null;
    // After this the dialog holds no references to the old views.
    target.okButton = null;
  }
}
