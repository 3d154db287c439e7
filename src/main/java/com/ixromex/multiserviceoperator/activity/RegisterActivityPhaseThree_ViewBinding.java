/*
 * Binds the root layout, spinner, proceed button and placeholder list of
 * RegisterActivityPhaseThree from the source view, which defaults to the window's decor view, and
 * nulls the same four fields on unbind.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class RegisterActivityPhaseThree_ViewBinding implements Unbinder {
  private RegisterActivityPhaseThree target;

  /**
   * Runs the two-argument constructor against the decor view, so the content view must already be
   * set.
   */
  public RegisterActivityPhaseThree_ViewBinding(RegisterActivityPhaseThree target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when its id is missing or its view
   * has another type.
   */
  public RegisterActivityPhaseThree_ViewBinding(RegisterActivityPhaseThree target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedButton'", Button.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
  }

  /**
   * A second call throws, because the target is cleared before the fields are.
   */
  @Override
  public void unbind() {
    RegisterActivityPhaseThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.spinKitView = null;
    target.proceedButton = null;
    target.placeholder = null;
  }
}
