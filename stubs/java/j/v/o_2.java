/*
 * Stand-in for the Razorpay Checkout SDK's WebViewClient of the preloaded checkout page (named j.v.o_2 in the
 * app): keeps every page inside the preload WebView.
 */
package j.v;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class o_2 extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
