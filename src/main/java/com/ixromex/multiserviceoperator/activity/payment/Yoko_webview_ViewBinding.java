/*
 * Attaches the view that Yoko_webview marks with @BindView to its webView field and clears it on
 * unbind. The one-argument constructor searches the activity's whole window. unbind throws if it
 * is called a second time.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class Yoko_webview_ViewBinding implements Unbinder {
    private Yoko_webview target;

    public Yoko_webview_ViewBinding(Yoko_webview target) {
        this(target, target.getWindow().getDecorView());
    }

    public Yoko_webview_ViewBinding(Yoko_webview target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        Yoko_webview target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
