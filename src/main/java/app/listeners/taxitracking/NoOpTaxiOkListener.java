/*
 * Gives a shared OK listener with an empty onOkClick, for places that need an OnOkListener but
 * want nothing to happen on OK.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class NoOpTaxiOkListener implements OnOkListener {

    public static final NoOpTaxiOkListener INSTANCE = new NoOpTaxiOkListener();

    @Override
    public void onOkClick() {
        // Empty on purpose.
    }
}
