/*
 * Assigns ProxyPayActivity's simplechronometer and reference_txt fields from the views with ids
 * simpleChronometer and reference_txt, and nulls both on unbind.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class ProxyPayActivity_ViewBinding implements Unbinder {
  private ProxyPayActivity target;

  public ProxyPayActivity_ViewBinding(ProxyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxyPayActivity_ViewBinding(ProxyPayActivity target, View source) {
    this.target = target;

    // Both fields are bound as required views, so a missing or wrongly typed view makes binding
    // throw with the quoted field description.
    target.simplechronometer = Utils.findRequiredViewAsType(source, R.id.simpleChronometer, "field 'simplechronometer'", Chronometer.class);
    target.reference_txt = Utils.findRequiredViewAsType(source, R.id.reference_txt, "field 'reference_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyPayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simplechronometer = null;
    target.reference_txt = null;
  }
}
