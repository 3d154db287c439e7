/*
 * Opens a payment URL passed in the launching intent, both by handing it to an external viewer and
 * by loading it in a JavaScript-enabled WebView, and closes the activity when navigation reaches a
 * known result page. The WebViewClient checks each page start: a success or error endpoint
 * finishes with RESULT_OK and a "success" extra, and an exact match on the surl extra opens
 * WalletActivity. isEndpoint tests for an endpoint by comparing URL parts rather than whole
 * strings.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import androidx.appcompat.app.AppCompatActivity;

public class waveWebView extends AppCompatActivity {

    public WebView webView;
    public String webdata;
    public ProgressDialog progressBar;
    public SessionManager sessionmanager;
    public String surl, furl, url;

    public String amount = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wave_web_view);
        webView = (WebView) findViewById(R.id.webviewx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        // The intent must carry extras, or getExtras() returns null and this throws. A missing key
        // becomes the text "null" through the string concatenation.
        url = "" + getIntent().getExtras().getString("url");
        surl = "" + getIntent().getExtras().getString("surl");
        furl = "" + getIntent().getExtras().getString("furl");
        // Hand the payment URL to an external app; failures are ignored
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("###", url);
                Log.e("Url", "" + url);


                if (url.contains("wave://capture/")) {
                    // replace swaps every "https" in the string, not just the scheme.
                    String https = url.replace("https", "http");
                    Intent wave = new Intent(Intent.ACTION_VIEW, Uri.parse(https));
                    startActivity(wave);

                }
                // Both outcomes return RESULT_OK, so the caller can tell them apart only by the
                // "success" extra, which is "success1" or "fail".
                if (isEndpoint(url, "https://example.com/success")) {
                    Intent data2 = new Intent();
                    data2.putExtra("success", "success1");
                    setResult(RESULT_OK, data2);
                    finish();
                } else if (isEndpoint(url, "https://example.com/error")) {
                    Intent data2 = new Intent();
                    data2.putExtra("success", "fail");
                    setResult(RESULT_OK, data2);
                    finish();
                }
                // This test is separate from the endpoint checks and runs after them, so a single
                // URL can trigger both.
                if (url.equals(surl)) {
                    startActivity(new Intent(waveWebView.this, WalletActivity.class));
                    finish();
                }
            }
        });
        // The client is installed before this load, so the first navigation also passes through
        // onPageStarted.
        webView.loadUrl(url);

    }

    private static boolean isEndpoint(String url, String endpoint) {
        Uri target = Uri.parse(url);
        Uri expected = Uri.parse(endpoint);
        String path = target.getPath();
        return expected.getScheme().equalsIgnoreCase(String.valueOf(target.getScheme()))
                && expected.getHost().equalsIgnoreCase(String.valueOf(target.getHost()))
                && target.getPort() == expected.getPort()
                && path != null && path.startsWith(expected.getPath());
    }

}
