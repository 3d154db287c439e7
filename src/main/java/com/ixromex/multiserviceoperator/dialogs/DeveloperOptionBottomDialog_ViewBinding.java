/*
 * Connects DeveloperOptionBottomDialog's five view fields to the inflated layout by id, and clears
 * them again in unbind. The target reference records whether binding is active, so unbind can
 * succeed once per binding.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class DeveloperOptionBottomDialog_ViewBinding implements Unbinder {
  private DeveloperOptionBottomDialog target;

  public DeveloperOptionBottomDialog_ViewBinding(DeveloperOptionBottomDialog target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from developer_password_dialog or its view
    // has another type. The quoted field name appears in that failure message.
    target.developerPasswordEdt = Utils.<EditText>findRequiredViewAsType(source, R.id.developer_password_edt, "field 'developerPasswordEdt'", EditText.class);
    target.cancelBtn = Utils.<Button>findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.allowBtn = Utils.<Button>findRequiredViewAsType(source, R.id.allow_btn, "field 'allowBtn'", Button.class);
    target.buttonLayout = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.loadingLayout = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeveloperOptionBottomDialog target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.developerPasswordEdt = null;
    target.cancelBtn = null;
    target.allowBtn = null;
    target.buttonLayout = null;
    target.loadingLayout = null;
  }
}
