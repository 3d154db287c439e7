/*
 * Stand-in for the MyFatoorah payment SDK's entry point (MFSDK, named j.r.a.g.c in the app). The gateway is a host
 * that is not rebuilt here: b() keeps the base URL and API key as the SDK does, d() keeps the action-bar look, and
 * both payment calls answer with a failure result (j.r.a.g.b.a), so no invoice is paid and no card token is made.
 */
package j.r.a.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import j.r.a.d.c.a;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c {
    private static String baseUrl = "";
    private static String apiKey = "";
    private static String title = "";

    private c() {
    }

    /** init(baseUrl, apiKey). */
    public static void b(String url, String key) {
        baseUrl = url == null ? "" : url;
        apiKey = key == null ? "" : key;
    }

    /** setUpActionBar(title, titleColor, backgroundColor, shown). */
    public static void d(String toolBarTitle, int titleColor, int backgroundColor, boolean isShowToolBar) {
        title = toolBarTitle;
    }

    /** initiatePayment(request, language, listener): the listener gets a failure result. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(j.r.a.d.e.a request, String language, Function1 listener) {
        b.a failure = new b.a(error());
        new Handler(Looper.getMainLooper()).post(() -> listener.invoke(failure));
    }

    /** executeDirectPayment(activity, request, card, language, listener): the listener gets (invoiceId, failure). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Activity activity, a request, j.r.a.d.d.c card, String language, Function2 listener) {
        b.a failure = new b.a(error());
        new Handler(Looper.getMainLooper()).post(() -> listener.invoke("", failure));
    }

    private static b.Error error() {
        if (baseUrl.length() == 0 || apiKey.length() == 0 || "null".equals(apiKey)) {
            return new b.Error("MyFatoorah is not initialised: base URL or API key missing");
        }
        return new b.Error("MyFatoorah gateway not reachable");
    }
}
