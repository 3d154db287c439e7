/*
 * Attaches NotificationActivity's four view fields to the views found in its layout and clears
 * them on unbind. It fails early when an id is missing or has another type. The one-argument
 * constructor searches the window's decor view, so the layout must be set first.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {

  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.back_arrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null first, so a repeated unbind ends in the exception above.
    this.target = null;

    target.rootView = null;
    target.placeholder = null;
    target.spinKit = null;
    target.back_arrow = null;
  }
}
