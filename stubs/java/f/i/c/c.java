/*
 * The app's name for androidx.core.app.ActivityOptionsCompat: a(activity, view, name) is
 * makeSceneTransitionAnimation, b() is toBundle().
 */
package f.i.c;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

public final class c {
    private final ActivityOptionsCompat options;

    private c(ActivityOptionsCompat options) {
        this.options = options;
    }

    public static c a(Activity activity, View sharedElement, String sharedElementName) {
        return new c(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    public Bundle b() {
        return options.toBundle();
    }
}
