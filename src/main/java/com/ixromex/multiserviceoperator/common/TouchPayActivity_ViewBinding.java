/*
 * Binds the six views TouchPayActivity declares to widgets found by id and clears them again.
 * ButterKnife.bind(target, view) finds this class by name and calls the two-argument constructor.
 * unbind may run only once.
 */
package com.ixromex.multiserviceoperator.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class TouchPayActivity_ViewBinding implements Unbinder {
  private TouchPayActivity target;

  public TouchPayActivity_ViewBinding(TouchPayActivity target) {
    // Uses the activity's decor view as the search root, so any view in its window can be matched.
    this(target, target.getWindow().getDecorView());
  }

  public TouchPayActivity_ViewBinding(TouchPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the quoted field in the message.
    target.edit_edahabnumber = Utils.findRequiredViewAsType(source, R.id.edit_edahabnumber, "field 'edit_edahabnumber'", EditText.class);
    target.edit_phonenumber = Utils.findRequiredViewAsType(source, R.id.edit_phonenumber, "field 'edit_phonenumber'", EditText.class);
    target.Pay = Utils.findRequiredViewAsType(source, R.id.Pay, "field 'Pay'", Button.class);
    target.bck = Utils.findRequiredViewAsType(source, R.id.bck, "field 'bck'", LinearLayout.class);
    target.date_value = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'date_value'", TextView.class);
    target.amount_value = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'amount_value'", TextView.class);
  }

  @Override
  public void unbind() {
    TouchPayActivity target = this.target;
    // target is reset on the first unbind, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_edahabnumber = null;
    target.edit_phonenumber = null;
    target.Pay = null;
    target.bck = null;
    target.date_value = null;
    target.amount_value = null;
  }
}
