/*
 * Binds the activity's seven view fields by id from a source view and sets them back to null on
 * unbind. The one-argument constructor uses the window decor view, the same root that onCreate
 * passes to ButterKnife.bind.
 */
package com.ixromex.multiserviceoperator.activity.manualdispatch;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.hbb20.CountryCodePicker;

public class ManualDispatchActivity_ViewBinding implements Unbinder {
  private ManualDispatchActivity target;

  public ManualDispatchActivity_ViewBinding(ManualDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualDispatchActivity_ViewBinding(ManualDispatchActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.pickLocationText = Utils.findRequiredViewAsType(source, R.id.pick_location_text, "field 'pickLocationText'", TextView.class);
    target.dropLocationText = Utils.findRequiredViewAsType(source, R.id.drop_location_text, "field 'dropLocationText'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.customerNameEdt = Utils.findRequiredViewAsType(source, R.id.customer_name_edt, "field 'customerNameEdt'", EditText.class);
    target.countryCodepicker = Utils.findRequiredViewAsType(source, R.id.countryCodepicker, "field 'countryCodepicker'", CountryCodePicker.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pick_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ManualDispatchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.pickLocationText = null;
    target.dropLocationText = null;
    target.phoneEdt = null;
    target.customerNameEdt = null;
    target.countryCodepicker = null;
    target.rootView = null;
    target.progressBar = null;
  }
}
