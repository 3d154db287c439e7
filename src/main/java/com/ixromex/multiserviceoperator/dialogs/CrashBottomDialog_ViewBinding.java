/*
 * Holds the ButterKnife binding for CrashBottomDialog's share icon, close icon and error text. The
 * constructor resolves each id in crash_dialog's inflated view and stores it in the dialog's
 * public fields. unbind sets them back to null and throws if it is called again.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class CrashBottomDialog_ViewBinding implements Unbinder {
  private CrashBottomDialog target;

  public CrashBottomDialog_ViewBinding(CrashBottomDialog target, View source) {
    this.target = target;

    // Throws if an id is absent from the layout or its view is not of the requested class.
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    CrashBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.closeBtn = null;
    target.errorText = null;
  }
}
