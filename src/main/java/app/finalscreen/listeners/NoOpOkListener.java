/*
 * OK listener with an empty action, shared through its static instance wherever no OK behavior is
 * wanted.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class NoOpOkListener implements OnOkListener {

    public static final NoOpOkListener instance = new NoOpOkListener();

    @Override
    public final void onOkClick() {
        // NO OPERATION
    }
}
