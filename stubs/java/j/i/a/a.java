/*
 * Stand-in for the CinetPay JS SDK's CinetPayActivity (com.cinetpay.sdkjs, named j.i.a.a in the app): an activity
 * that shows a WebView (field mWebView, JavaScript on) to which the app adds its JavaScript interface. CinetPay's
 * checkout page is a host that is not rebuilt here, so nothing is loaded into it and no payment is made.
 */
package j.i.a;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class a extends AppCompatActivity {
    public WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
    }
}
