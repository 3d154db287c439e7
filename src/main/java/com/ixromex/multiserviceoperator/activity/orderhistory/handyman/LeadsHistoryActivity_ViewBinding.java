/*
 * Looks up LeadsHistoryActivity's root layout, pager and tab layout by id and clears them on
 * unbind. The activity binds through the two-argument form and passes its decor view.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory.handyman;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.google.android.material.tabs.TabLayout;

public class LeadsHistoryActivity_ViewBinding implements Unbinder {
  private LeadsHistoryActivity target;

  public LeadsHistoryActivity_ViewBinding(LeadsHistoryActivity target) {
    // Uses the activity's decor view as the search root, the same view the activity passes when it
    // binds itself.
    this(target, target.getWindow().getDecorView());
  }

  public LeadsHistoryActivity_ViewBinding(LeadsHistoryActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the stated type; otherwise ButterKnife throws
    // IllegalStateException naming the field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LeadsHistoryActivity target = this.target;
    // A second unbind throws. The first drops the target and sets all three view fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.pager = null;
    target.tabLayout = null;
  }
}
