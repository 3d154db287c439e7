/*
 * Opens the URL passed in the WEB_URL extra in an in-app WebView with JavaScript and zoom enabled.
 * A chrome client drives the progress bar while a page loads. A view client hides the bar when a
 * page finishes and keeps followed links in the same WebView. Back presses step back through the
 * WebView's history before closing the activity.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

public class URLLoaderActivity extends BaseActivity {
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.tittle_text)
    public TextView tittleText;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.webview)
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urlloader);
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(root);

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new webClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        try {
            // getExtras() returns null when the intent carries no extras; the resulting exception
            // lands in the catch and its message is shown as a snackbar. A missing WEB_URL key
            // instead loads the text "null".
            webView.loadUrl("" + getIntent().getExtras().getString("WEB_URL"));
        } catch (Exception e) {
            showSnackbar(e.getMessage() + "");
        }
    }


    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Setting visibility on every progress callback re-shows the bar for each new load,
            // since onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    public class webClient extends WebViewClient {
        // Keeps link navigation inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onBackButtonClick(View view) {
        finish();
    }


    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            // The bar is hidden on going back; any progress callbacks for the revisited page show
            // it again.
            progressBar.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
