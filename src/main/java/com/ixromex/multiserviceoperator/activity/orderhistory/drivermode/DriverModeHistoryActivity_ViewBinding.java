/*
 * Fills DriverModeHistoryActivity's four @BindView fields with views found by id, and sets them
 * back to null in unbind.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.drivermode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.google.android.material.tabs.TabLayout;

@UiThread
public class DriverModeHistoryActivity_ViewBinding implements Unbinder {
  private DriverModeHistoryActivity target;

  @UiThread
  public DriverModeHistoryActivity_ViewBinding(DriverModeHistoryActivity target) {
    // Searches the whole window's view tree, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverModeHistoryActivity_ViewBinding(DriverModeHistoryActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverModeHistoryActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.pager = null;
    target.tabLayout = null;
    target.back = null;
  }
}
