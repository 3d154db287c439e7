/*
 * Connects DemoLoginDialog's view fields to the inflated layout and later clears them. The
 * constructor looks up each id in the source view and assigns it to the matching field. unbind
 * sets the same fields back to null. The target reference also records whether binding is active,
 * so unbind can succeed only once per binding.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.hbb20.CountryCodePicker;

public class DemoLoginDialog_ViewBinding implements Unbinder {
  private DemoLoginDialog target;

  /**
   * findRequiredViewAsType fails if an id is missing from the layout or its view has a different
   * type. The quoted field name is used in that failure message. All ten fields must therefore
   * exist in demo_login_layout.
   */
  public DemoLoginDialog_ViewBinding(DemoLoginDialog target, View source) {
    this.target = target;

    target.nameEdt = Utils.<EditText>findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.lastnameEdt = Utils.<EditText>findRequiredViewAsType(source, R.id.last_name_edt, "field 'lastnameEdt'", EditText.class);
    target.emailEdt = Utils.<EditText>findRequiredViewAsType(source, R.id.email_edt, "field 'emailEdt'", EditText.class);
    target.phoneEdt = Utils.<EditText>findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.submitButton = Utils.<Button>findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.cancel = Utils.<ImageView>findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    target.countryCodePicker = Utils.<CountryCodePicker>findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.horizontalSelectorView = Utils.<HorizontalSelectorView>findRequiredViewAsType(source, R.id.horizontal_selector_view, "field 'horizontalSelectorView'", HorizontalSelectorView.class);
    target.workModeLayout = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.work_mode_layout, "field 'workModeLayout'", LinearLayout.class);
    target.rootView = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DemoLoginDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdt = null;
    target.lastnameEdt = null;
    target.emailEdt = null;
    target.phoneEdt = null;
    target.submitButton = null;
    target.cancel = null;
    target.countryCodePicker = null;
    target.horizontalSelectorView = null;
    target.workModeLayout = null;
    target.rootView = null;
  }
}
