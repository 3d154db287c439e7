/*
 * Binds CMSActivity's six views into its public fields by id and nulls them all on unbind, which
 * may succeed only once.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class CMSActivity_ViewBinding implements Unbinder {
  private CMSActivity target;

  public CMSActivity_ViewBinding(CMSActivity target) {
    // Searches from the decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CMSActivity_ViewBinding(CMSActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tc = Utils.findRequiredViewAsType(source, R.id.tc, "field 'tc'", TextView.class);
  }

  @Override
  public void unbind() {
    CMSActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.webView = null;
    target.progressBar = null;
    target.back = null;
    target.tc = null;
  }
}
