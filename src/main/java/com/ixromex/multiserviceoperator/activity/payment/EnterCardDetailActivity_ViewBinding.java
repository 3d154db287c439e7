/*
 * Assigns the activity's seven bound view fields from a source view and clears them again on
 * unbind. ButterKnife.bind(this, decorView) in the activity reaches this class through the
 * two-argument constructor; the one-argument form passes the window's decor view the same way.
 * Each lookup uses Utils.findRequiredViewAsType, which throws when the id is absent from the
 * layout or the view has a different type.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

public class EnterCardDetailActivity_ViewBinding implements Unbinder {
  private EnterCardDetailActivity target;

  public EnterCardDetailActivity_ViewBinding(EnterCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterCardDetailActivity_ViewBinding(EnterCardDetailActivity target, View source) {
    this.target = target;

    target.edt_card_number = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edt_card_number'", EditText.class);
    target.date_edit = Utils.findRequiredViewAsType(source, R.id.date_edit, "field 'date_edit'", EditText.class);
    target.cvv_edit = Utils.findRequiredViewAsType(source, R.id.cvv_edit, "field 'cvv_edit'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    EnterCardDetailActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_card_number = null;
    target.date_edit = null;
    target.cvv_edit = null;
    target.btnNext = null;
    target.llBack = null;
    target.rootView = null;
    target.spinKit = null;
  }
}
