/*
 * Assigns PaypalWebview's webView field from the view with id webview and clears it on unbind;
 * ButterKnife.bind finds this class by the activity's name.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class PaypalWebview_ViewBinding implements Unbinder {
  private PaypalWebview target;

  public PaypalWebview_ViewBinding(PaypalWebview target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaypalWebview_ViewBinding(PaypalWebview target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaypalWebview target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
