/*
 * Binder that fills ErrorActivity's three view fields (showLogs, restartApp, logo) from a view
 * hierarchy and clears them on unbind. Without a source view it searches the activity's window
 * decor view. A missing or mistyped id throws during construction, and calling unbind a second
 * time throws because the target is already null.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  public ErrorActivity_ViewBinding(ErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorActivity_ViewBinding(ErrorActivity target, View source) {
    this.target = target;

    target.showLogs = Utils.findRequiredViewAsType(source, R.id.showLogs, "field 'showLogs'", Button.class);
    target.restartApp = Utils.findRequiredViewAsType(source, R.id.restart_app, "field 'restartApp'", Button.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorActivity target = this.target;
    // A null target means unbind already ran, so the fields are not cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity object may still be
    // referenced.
    target.showLogs = null;
    target.restartApp = null;
    target.logo = null;
  }
}
