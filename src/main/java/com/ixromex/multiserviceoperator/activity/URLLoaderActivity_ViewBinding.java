/*
 * Assigns URLLoaderActivity's title text, progress bar, WebView and root layout from the view tree
 * by id, and unbind clears those four fields, following the ButterKnife Unbinder pattern. The
 * one-argument constructor searches the decor view, so setContentView must already have run. Each
 * lookup throws if its view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;

public class URLLoaderActivity_ViewBinding implements Unbinder {
  private URLLoaderActivity target;

  public URLLoaderActivity_ViewBinding(URLLoaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public URLLoaderActivity_ViewBinding(URLLoaderActivity target, View source) {
    this.target = target;

    target.tittleText = Utils.findRequiredViewAsType(source, R.id.tittle_text, "field 'tittleText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    URLLoaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittleText = null;
    target.progressBar = null;
    target.webView = null;
    target.root = null;
  }
}
