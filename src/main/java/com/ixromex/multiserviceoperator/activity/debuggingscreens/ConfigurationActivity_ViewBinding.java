/*
 * Finds the title TextView and the JSON view that ConfigurationActivity declares, and assigns them
 * to its public fields. A missing view, or a view of the wrong type, makes findRequiredViewAsType
 * fail. unbind releases both fields.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

import butterknife.internal.Utils;

public class ConfigurationActivity_ViewBinding implements Unbinder {
  private ConfigurationActivity target;

  /**
   * The one-argument form looks the views up in the activity window's decor view.
   */
  public ConfigurationActivity_ViewBinding(ConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigurationActivity_ViewBinding(ConfigurationActivity target, View source) {
    this.target = target;

    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.rvJson = Utils.findRequiredViewAsType(source, R.id.rv_json, "field 'rvJson'", JsonRecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfigurationActivity target = this.target;
    // target is set to null first, so a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.rvJson = null;
  }
}
