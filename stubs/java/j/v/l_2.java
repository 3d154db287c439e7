/*
 * Stand-in for the Razorpay Checkout SDK's WebView settings helper (named j.v.l_2 in the app): u() sets up the
 * checkout WebView (JavaScript and DOM storage on) before the checkout page is preloaded.
 */
package j.v;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class l_2 {
    public static void u(Context context, WebView webView, boolean allowFileAccess) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(allowFileAccess);
    }
}
