/*
 * OK callback that does nothing, exposed as one shared static instance so callers need not
 * allocate their own.
 */
package app.finalscreen.listeners;

import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class NoOpOkCallback implements OnOkListener {

    public static final NoOpOkCallback instance = new NoOpOkCallback();

    @Override
    public final void onOkClick() {
       // NO OPERATION
    }
}
