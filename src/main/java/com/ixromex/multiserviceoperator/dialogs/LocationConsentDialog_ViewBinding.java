/*
 * Fills a LocationConsentDialog's root layout and allow button fields from an inflated view, each
 * looked up by id and cast to its type, and clears both fields in unbind. A missing id or a view
 * of the wrong type throws while binding.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class LocationConsentDialog_ViewBinding implements Unbinder {
  private LocationConsentDialog target;

  public LocationConsentDialog_ViewBinding(LocationConsentDialog target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.allowLocationAccessBtn = Utils.findRequiredViewAsType(source, R.id.allow_location_Access_btn, "field 'allowLocationAccessBtn'", Button.class);
  }

  @Override
  public void unbind() {
    LocationConsentDialog target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.allowLocationAccessBtn = null;
  }
}
