/*
 * Gives a shared click listener that ignores every click. Because it holds no state, one instance
 * can serve any number of views.
 */
package app.listeners.taxitracking;

import android.view.View;

public final class NoOpTaxiClickListener implements View.OnClickListener {

    public static final NoOpTaxiClickListener INSTANCE = new NoOpTaxiClickListener();

    @Override
    public void onClick(View view) {
        // Empty on purpose.
    }
}
