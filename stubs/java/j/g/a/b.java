/*
 * The app's name for Glide (com.github.bumptech.glide, on the class path), hands its calls on:
 * d(context)/e(activity) = Glide.with(..), then d(url) = load(String), c(resId) = load(Integer), giving g_2
 * (the RequestBuilder).
 */
package j.g.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class b {
    private final RequestManager requests;

    private b(RequestManager requests) {
        this.requests = requests;
    }

    public static b d(Context context) {
        return new b(Glide.with(context));
    }

    public static b e(Activity activity) {
        return new b(Glide.with(activity));
    }

    public g_2 d(String url) {
        return new g_2(requests.load(url));
    }

    public g_2 c(int resourceId) {
        return new g_2(requests.load(Integer.valueOf(resourceId)));
    }
}
