/*
 * Bridges a generic OK callback to the held activity, so that every OK click finishes it, with no
 * condition checked and no other work done first.
 */
package app.lanralin.listeners;

import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/** {@code OnOkListener} for {@code LanraLinActivity$8} — on OK, finish the activity. */
public final class LanraLinOkFinishListener implements OnOkListener {

    public final LanraLinActivity activity;

    public LanraLinOkFinishListener(LanraLinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        activity.finish();
    }
}
