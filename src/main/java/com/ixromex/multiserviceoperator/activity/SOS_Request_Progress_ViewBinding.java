/*
 * Finds SOS_Request_Progress's back_button ImageView by id when constructed and nulls it on
 * unbind. The lookup throws if the layout lacks that id or the view is not an ImageView, and a
 * second unbind also throws.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class SOS_Request_Progress_ViewBinding implements Unbinder {
  private SOS_Request_Progress target;

  public SOS_Request_Progress_ViewBinding(SOS_Request_Progress target) {
    this(target, target.getWindow().getDecorView());
  }

  public SOS_Request_Progress_ViewBinding(SOS_Request_Progress target, View source) {
    this.target = target;

    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
  }

  @Override
  public void unbind() {
    SOS_Request_Progress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_button = null;
  }
}
