/*
 * Binds the four views of SosRequestActivity's layout to its public fields by id and clears them
 * again on unbind, in the ButterKnife Unbinder pattern. The one-argument constructor searches the
 * activity's decor view. Calling unbind a second time throws IllegalStateException.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class SosRequestActivity_ViewBinding implements Unbinder {
  private SosRequestActivity target;

  public SosRequestActivity_ViewBinding(SosRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SosRequestActivity_ViewBinding(SosRequestActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class fails here, while
    // binding, rather than later in a click handler.
    target.emergency_button = Utils.findRequiredViewAsType(source, R.id.emergency_button, "field 'emergency_button'", CardView.class);
    target.how_it_work = Utils.findRequiredViewAsType(source, R.id.how_it_work, "field 'how_it_work'", TextView.class);
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.call_support = Utils.findRequiredViewAsType(source, R.id.call_support, "field 'call_support'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SosRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emergency_button = null;
    target.how_it_work = null;
    target.back_button = null;
    target.call_support = null;
  }
}
