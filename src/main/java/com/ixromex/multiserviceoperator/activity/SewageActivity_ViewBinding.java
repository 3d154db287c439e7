/*
 * Sets SewageActivity's rootLayout and placeholder from the view tree and clears them on unbind.
 * SewageActivity's ButterKnife.bind(this, decorView) call reaches the two-argument constructor, so
 * both ids must exist in the inflated layout by the time it runs.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class SewageActivity_ViewBinding implements Unbinder {
  private SewageActivity target;

  public SewageActivity_ViewBinding(SewageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SewageActivity_ViewBinding(SewageActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
  }

  @Override
  public void unbind() {
    SewageActivity target = this.target;
    // Calling unbind a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.placeholder = null;
  }
}
