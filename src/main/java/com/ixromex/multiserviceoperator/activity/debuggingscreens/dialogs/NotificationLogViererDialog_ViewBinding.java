/*
 * Binds the dialog's header, share, close and JSON views to ids under the inflated root, and sets
 * them back to null on unbind. There is no constructor that finds a root on its own, so the root
 * view must be passed in.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

import butterknife.internal.Utils;

public class NotificationLogViererDialog_ViewBinding implements Unbinder {
  private NotificationLogViererDialog target;

  public NotificationLogViererDialog_ViewBinding(NotificationLogViererDialog target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    // share_btn must be an ImageView in this layout, while the API log dialog binds the same id as
    // a TextView, and a type mismatch makes the lookup throw.
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.rvJson = Utils.findRequiredViewAsType(source, R.id.rv_json, "field 'rvJson'", JsonRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationLogViererDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.shareBtn = null;
    target.closeBtn = null;
    target.rvJson = null;
  }
}
