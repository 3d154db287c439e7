/*
 * Binds PayBoxActivity's single WebView field from the layout id webview and sets it to null on
 * unbind. The lookup fails at construction if that id is missing or is not a WebView, and a second
 * unbind throws.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class PayBoxActivity_ViewBinding implements Unbinder {

  private PayBoxActivity target;

  public PayBoxActivity_ViewBinding(PayBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayBoxActivity_ViewBinding(PayBoxActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PayBoxActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
