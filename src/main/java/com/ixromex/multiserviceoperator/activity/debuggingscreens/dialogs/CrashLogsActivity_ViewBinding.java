/*
 * Binds CrashLogsActivity's placeholder and rootView to views with matching ids, found under
 * either a given root or the activity's decor view, and releases both on unbind.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class CrashLogsActivity_ViewBinding implements Unbinder {
  private CrashLogsActivity target;

  public CrashLogsActivity_ViewBinding(CrashLogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashLogsActivity_ViewBinding(CrashLogsActivity target, View source) {
    this.target = target;

    // Both ids must exist with these types in the layout the activity sets, or the lookup throws.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CrashLogsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.rootView = null;
  }
}
