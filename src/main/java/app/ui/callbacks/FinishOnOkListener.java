package app.ui.callbacks;

import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity$6;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the enclosing ConfigLoaderActivity when ok is tapped.
 */
public final class FinishOnOkListener implements OnOkListener {
    /**
     * Keeps the owner so ok closes the same activity that showed the prompt.
     */
    public final ConfigLoaderActivity$6 owner;

    public FinishOnOkListener(ConfigLoaderActivity$6 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        // Ends the activity; nothing further runs after ok.
        owner.this$0.finish();
    }
}
