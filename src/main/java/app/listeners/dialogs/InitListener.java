package app.listeners.dialogs;

import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;

/**
 * Takes the push service's player id for the demo sign-up once the service reports it.
 */
public final class InitListener implements j.u.q1.l_2 {
    public final DemoLoginDialog dialog;

    public InitListener(DemoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(String userId, String registrationId) {
        dialog.playerId = "" + userId;
    }
}
