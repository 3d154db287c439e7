package app.listeners.dialogs;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;

/**
 * The demo sign-up's cancel icon: closes the dialog and leaves the screen below as it was.
 */
public final class DemoCancelClickListener implements View.OnClickListener {
    public final DemoLoginDialog dialog;

    public DemoCancelClickListener(DemoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
