/*
 * Stand-in for the Razorpay Checkout SDK's Checkout class (com.razorpay.Checkout, named j.v.Checkout in the app).
 * The gateway is a host that is not rebuilt here: open() checks the options as the SDK does and then reports to
 * the activity's PaymentResultListener that the payment did not go through (no payment id is ever made).
 * Static fields k, l, m, n are the SDK's preload state (the preloaded checkout WebView and its timing flags);
 * field a is the key id.
 */
package j.v;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class Checkout {
    /** Error codes the SDK hands to onPaymentError. */
    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    public static WebView k;
    public static long l;
    public static long m;
    public static boolean n;

    public String a;

    public void open(Activity activity, JSONObject options) {
        final int code;
        final String description;
        if (a == null || a.length() == 0 || "null".equals(a)) {
            code = INVALID_OPTIONS;
            description = "No key passed";
        } else if (options.optDouble("amount", 0) <= 0) {
            code = INVALID_OPTIONS;
            description = "Invalid amount";
        } else {
            code = NETWORK_ERROR;
            description = "Payment gateway not reachable";
        }
        if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(code, description));
        }
    }
}
