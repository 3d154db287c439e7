/*
 * Stand-in for the Razorpay Checkout SDK's WebChromeClient of the preloaded checkout page (named j.v.h3 in the
 * app): the framework's default handling.
 */
package j.v;

import android.webkit.WebChromeClient;

public class h3 extends WebChromeClient {
}
