/*
 * Fills the four view fields of a HandymanFragment from a source view by resource id, and sets
 * them back to null on unbind. Each lookup requires the view to exist with the given type.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class HandymanFragment_ViewBinding implements Unbinder {
  private HandymanFragment target;

  public HandymanFragment_ViewBinding(HandymanFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.noAreaSetupView = Utils.findRequiredViewAsType(source, R.id.no_area_setup_view, "field 'noAreaSetupView'", LinearLayout.class);
    target.noServiceSetupLayout = Utils.findRequiredViewAsType(source, R.id.no_service_setup_layout, "field 'noServiceSetupLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HandymanFragment target = this.target;
    // A second unbind throws. The target is cleared first, so this binding drops its reference
    // before it resets the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.noAreaSetupView = null;
    target.noServiceSetupLayout = null;
  }
}
