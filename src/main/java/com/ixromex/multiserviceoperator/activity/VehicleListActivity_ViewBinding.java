/*
 * Binds VehicleListActivity's five view fields by id for ButterKnife and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as the search root.
 * findRequiredViewAsType looks up each id and casts it, failing with the quoted field name when a
 * view is missing or of another type.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.bvapp.arcmenulibrary.widget.FloatingActionButton;
import com.mindorks.placeholderview.PlaceHolderView;

public class VehicleListActivity_ViewBinding implements Unbinder {
  private VehicleListActivity target;

  public VehicleListActivity_ViewBinding(VehicleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleListActivity_ViewBinding(VehicleListActivity target, View source) {
    this.target = target;

    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    target.back_arrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
  }

  /**
   * A second unbind throws because target is already null; the target reference is dropped before
   * the fields are nulled.
   */
  @Override
  public void unbind() {
    VehicleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.rootView = null;
    target.loadingLayout = null;
    target.floatingActionButton = null;
    target.back_arrow = null;
  }
}
