/*
 * Closes the ConfigLoaderActivity it was built with whenever the ok callback fires.
 */
package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the enclosing ConfigLoaderActivity when ok is tapped.
 */
public final class FinishOnOkListener implements OnOkListener {
    public final ConfigLoaderActivity owner;

    public FinishOnOkListener(ConfigLoaderActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        // This only finishes the activity and sets no result first, so any caller waiting for a
        // result gets the activity's default.
        owner.finish();
    }
}
