/*
 * The app's name for androidx.core.view.ViewCompat; its nested i_2.k(view) is getTransitionName(view).
 */
package f.i.k;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class w_2 {
    private w_2() {
    }

    public static final class i_2 {
        private i_2() {
        }

        public static String k(View view) {
            return ViewCompat.getTransitionName(view);
        }
    }
}
