/*
 * The app's name for Glide's RequestBuilder (com.github.bumptech.glide, on the class path): k(resId) is
 * placeholder(resId), z(imageView) is into(imageView).
 */
package j.g.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public final class g_2 {
    private RequestBuilder<Drawable> request;

    g_2(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public g_2 k(int placeholderId) {
        request = request.placeholder(placeholderId);
        return this;
    }

    public void z(ImageView view) {
        request.into(view);
    }
}
